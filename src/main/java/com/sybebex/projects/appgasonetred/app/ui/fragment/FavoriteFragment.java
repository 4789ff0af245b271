/*
 * Shows the signed-in user's favorite fuel stations and favorite destinations under two tabs, and
 * handles deleting either kind. When the activity is created, the presenter is built and the user
 * session is read. A request for favorite stations is then sent, and the presenter answers through
 * the success and error callbacks below. Destinations are read from the user object instead of a
 * request, and deleting one edits that list and saves the user through the presenter. Every
 * confirmation goes through one dialog field, and an integer index tells onAcceptDialog which
 * action to run.
 */
package com.sybebex.projects.appgasonetred.app.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.domain.model.AddressSearch;
import com.domain.model.FuelStation;
import com.domain.model.User;
import com.sybebex.projects.appgasonetred.R;
import com.sybebex.projects.appgasonetred.TurnByTurnNavigation;
import com.sybebex.projects.appgasonetred.app.ui.activity.LoginActivity;
import com.sybebex.projects.appgasonetred.app.ui.adapter.FavoriteAdapter;
import com.sybebex.projects.appgasonetred.app.ui.adapter.FavoriteDestinationAdapter;
import com.sybebex.projects.appgasonetred.app.ui.core.BaseToolbarFragment;
import com.sybebex.projects.appgasonetred.app.ui.presenter.FavoritePresenter;
import com.sybebex.projects.appgasonetred.databinding.FragmentFavoriteBinding;
import com.sybebex.projects.appgasonetred.utils.CodeResponseService;
import com.sybebex.projects.appgasonetred.utils.CustomDialogJebus;
import com.sybebex.projects.appgasonetred.utils.FirebaseAnalyticsHelper;
import com.sybebex.projects.appgasonetred.utils.ToastUtils;
import com.sybebex.projects.appgasonetred.view.OnMenuView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view and as the listener for its own dialogs; both adapters also receive
 * this fragment, and the item callbacks further down are reached through it.
 */
public class FavoriteFragment extends BaseToolbarFragment implements
        FavoritePresenter.FavoriteOnView,
        CustomDialogJebus.OnDialogJebusListener {
    // View
    private FragmentFavoriteBinding binding;
    // Adapter
    private FavoriteAdapter favoriteAdapter;
    /**
     * Created anew each time the destinations tab opens and null before that, so the
     * address-delete path in onAcceptDialog relies on that tab having been shown.
     */
    private FavoriteDestinationAdapter favoriteDestinationAdapter;
    // Presenter
    private FavoritePresenter favoritePresenter;
    // Dialog
    private CustomDialogJebus customDialogJebus;
    /**
     * Holds only the most recently created dialog; onAcceptDialog and onCancelDialog dismiss
     * whatever this points to at that moment.
     */
    private Dialog dialog;
    // Usuario
    private User user;
    // List
    private List<FuelStation> fuelStationList = new ArrayList<>();
    /**
     * Reassigned from user.getAddressSearchList() every time the destinations tab opens, so it
     * starts empty until then.
     */
    private List<AddressSearch> addressSearchList = new ArrayList<>();


    // Constant
    private static final int INDEX_DIALOG_SESSION_EXPIRED = 4001;
    /**
     * Dialog indexes are passed to createCustomDialog and come back in onAcceptDialog to pick the
     * action; plain message dialogs use -1, which matches no case, so accepting them only
     * dismisses.
     */
    private static final int INDEX_DIALOG_DELETE_ADDRESS_FAVORITE = 4002;
    private static final int INDEX_DELETE_FUEL_STATION_FAVORITE = 10001;

    // Listener to the host activity
    private OnMenuView mListener;
    // Objeto
    private FuelStation fuelStationFavorite;
    private AddressSearch addressSearchSelect;
    /**
     * Stays -1 until deleteFavoriteAddress records the row the user asked to remove.
     */
    private int positionDestinationSelect = -1;

    /**
     * Use this factory method to create a new instance of fragment
     * FavoriteFragment.
     *
     * @return A new instance of fragment FavoriteFragment.
     */
    public static FavoriteFragment newInstance() {
        return new FavoriteFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, and its root becomes the
        // fragment's view.
        binding = FragmentFavoriteBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initUI must run before loadData, because loadData reads the user that initUI fetches
        // from the presenter.
        initUI();
        loadData();
    }

    private void initUI() {
        favoritePresenter = new FavoritePresenter(this);
        // The user is read once here and reused for every token, for the destinations list and for
        // saving preferences.
        user = favoritePresenter.getUserSession();
        customDialogJebus = new CustomDialogJebus(this);

        initStatusBarTranslucent();

        binding.rviFavoriteFuelStation.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rviFavoriteAddress.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Station rows get a 10-unit gray divider while address rows get a 1-unit one.
        binding.rviFavoriteFuelStation.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getActivity())
                        .color(getResources().getColor(R.color.colorGray_1))
                        .size(10)
                        .build());


        binding.rviFavoriteAddress.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getActivity())
                        .color(getResources().getColor(R.color.colorGray_1))
                        .size(1)
                        .build());

        // Option 1 shows the stations tab and option 2 the destinations tab; each tap also logs
        // its analytics event first.
        binding.tviStation.setOnClickListener(v -> {
            FirebaseAnalyticsHelper.favoriteStations();
            changeOptionFavorite(1);
        });
        binding.tviDestination.setOnClickListener(v -> {
            FirebaseAnalyticsHelper.favoriteDestinations();
            changeOptionFavorite(2);
        });

        binding.toolbar.tviHelp.setOnClickListener(v -> mListener.callHelp());

    }

    private void loadData() {
        // The header value is the prefix string, one space, then the session token, so prefix P
        // and token T give "P T".
        String token = getString(R.string.token_prefijo) + " " + user.getToken();
        favoritePresenter.fuelStationListFavorite(token);
    }

    /**
     * Resets both tabs to their unselected look and hides both lists and both empty messages, then
     * the switch re-shows only the chosen tab; any option other than 1 or 2 leaves everything
     * hidden.
     */
    private void changeOptionFavorite(int option) {
        binding.tviStation.setTextColor(getResources().getColor(R.color.colorGray_4));
        binding.tviDestination.setTextColor(getResources().getColor(R.color.colorGray_4));
        binding.iviStation.setVisibility(View.INVISIBLE);
        binding.iviDestination.setVisibility(View.INVISIBLE);
        binding.rviFavoriteFuelStation.setVisibility(View.GONE);
        binding.rviFavoriteAddress.setVisibility(View.GONE);
        binding.tviMessageAddress.setVisibility(View.GONE);
        binding.tviMessageFuelStation.setVisibility(View.GONE);

        switch (option) {
            case 1:
                binding.tviStation.setTextColor(getResources().getColor(R.color.colorGray_5));
                binding.iviStation.setVisibility(View.VISIBLE);
                binding.rviFavoriteFuelStation.setVisibility(View.VISIBLE);
                // The adapter only exists once the favorites request has succeeded.
                if (favoriteAdapter != null)
                    favoriteAdapter.setNotifyDataSetChanged(fuelStationList);

                // The stored station list is checked even when no response has arrived yet, in
                // which case it is still the initial empty list and the message shows.
                if (fuelStationList.size() == 0)
                    binding.tviMessageFuelStation.setVisibility(View.VISIBLE);
                else
                    binding.tviMessageFuelStation.setVisibility(View.GONE);

                break;
            case 2:
                binding.tviDestination.setTextColor(getResources().getColor(R.color.colorGray_5));
                binding.iviDestination.setVisibility(View.VISIBLE);
                binding.rviFavoriteAddress.setVisibility(View.VISIBLE);

                // Building a fresh adapter from the user's current list means deletions saved
                // earlier in onAcceptDialog are reflected when the tab is reopened.
                addressSearchList = user.getAddressSearchList();
                favoriteDestinationAdapter = new FavoriteDestinationAdapter(getActivity(),
                        addressSearchList, this);
                binding.rviFavoriteAddress.setAdapter(favoriteDestinationAdapter);

                if (addressSearchList.size() == 0)
                    binding.tviMessageAddress.setVisibility(View.VISIBLE);
                else
                    binding.tviMessageAddress.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnMenuView; any other host fails at attach time with a
        // RuntimeException.
        if (context instanceof OnMenuView)
            mListener = (OnMenuView) context;
        else
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that later loading callbacks, which check for null, no longer reach a
        // detached activity.
        mListener = null;
    }

    @Override
    public void fuelStationListFavoritesSuccess(Object response) {
        // An answer that comes after the user has left has no screen to show it on.
        if (!isAdded())
            return;
        // The response is cast unchecked to a list of stations and replaces the initial empty
        // list.
        fuelStationList = (List<FuelStation>) response;
        favoriteAdapter = new FavoriteAdapter(getActivity(), fuelStationList, this);
        binding.rviFavoriteFuelStation.setAdapter(favoriteAdapter);

        binding.tviMessageAddress.setVisibility(View.GONE);
        // The stations empty-state text is set here; it becomes visible only when the returned
        // list has no entries.
        binding.tviMessageFuelStation.setText(getString(R.string.no_existen_estaciones));
        if (fuelStationList.size() == 0)
            binding.tviMessageFuelStation.setVisibility(View.VISIBLE);
        else
            binding.tviMessageFuelStation.setVisibility(View.GONE);
    }

    @Override
    public void fuelStationListFavoritesError(Object response) {
        // Same guard as the success callback: no dialog is built once the fragment is no longer
        // added.
        if (!isAdded())
            return;
        dialog = customDialogJebus.createCustomDialog(getString(R.string.app_name),
                response.toString(), getActivity(), -1, true, false);
        dialog.show();
    }

    @Override
    public void fuelStationListFavoritesServerError(Object response, int code) {
        // The status code is not inspected here, so any server error on this request only shows
        // its message.
        if (!isAdded())
            return;
        dialog = customDialogJebus.createCustomDialog(getString(R.string.app_name),
                response.toString(), getActivity(), -1, true, false);
        dialog.show();
    }

    @Override
    public void deleteFavoriteSuccess(Object response) {
        ToastUtils.customToast(getActivity(), getString(R.string.message_delete_favorite));
        // The presenter receives the list together with the station remembered in deleteFavorite,
        // and the adapter is then refreshed from that same list.
        favoritePresenter.changeStateFavoriteFuelStation(fuelStationList, fuelStationFavorite);
        favoriteAdapter.setNotifyDataSetChanged(fuelStationList);

        // The empty-state check is repeated so the message appears when the last favorite station
        // has been removed.
        binding.tviMessageAddress.setVisibility(View.GONE);
        binding.tviMessageFuelStation.setText(getString(R.string.no_existen_estaciones));
        if (fuelStationList.size() == 0)
            binding.tviMessageFuelStation.setVisibility(View.VISIBLE);
        else
            binding.tviMessageFuelStation.setVisibility(View.GONE);
    }

    @Override
    public void deleteFavoriteError(Object response) {
        dialog = customDialogJebus.createCustomDialog(getString(R.string.app_name),
                response.toString(), getActivity(), -1, true, false);
        dialog.show();
    }

    @Override
    public void deleteFavoriteServerError(Object response, int code) {
        // 401: session expired
        if (code == CodeResponseService.CODE_401) {
            // The session is closed before the dialog appears, and the dialog cannot be cancelled,
            // so the user can leave it only by accepting, which opens LoginActivity.
            favoritePresenter.closeUserSession();
            dialog = customDialogJebus.createCustomDialog(getString(R.string.app_name),
                    getString(R.string.message_session_expired), getActivity(), INDEX_DIALOG_SESSION_EXPIRED, true, false);
            dialog.setCancelable(false);
            dialog.show();
        } else {
            dialog = customDialogJebus.createCustomDialog(getString(R.string.app_name),
                    response.toString(), getActivity(), -1, true, false);
            dialog.show();
        }
    }

    @Override
    public void selectItemFuelStation(FuelStation fuelStationSelectTemp) {
        // Tapping a favorite station hands it to the navigation-app chooser.
        TurnByTurnNavigation.showNavigationApps(getActivity(), fuelStationSelectTemp);
    }

    @Override
    public void deleteFavorite(FuelStation fuelStationFavoriteTemp) {
        // The station is remembered so that onAcceptDialog can send its id; no delete request is
        // made unless the user accepts.
        fuelStationFavorite = fuelStationFavoriteTemp;
        dialog = customDialogJebus.createCustomDialog(getString(R.string.app_name),
                getString(R.string.message_delete_fuel_station), getActivity(), INDEX_DELETE_FUEL_STATION_FAVORITE, true, true);
        dialog.show();
    }

    @Override
    public void selectFavoriteAddress(AddressSearch addressSearchSelect) {
        Bundle bundle = new Bundle();
        // The bundle carries the chosen address and the favorite navigation type, and the host is
        // asked for screen 5.
        bundle.putSerializable("SEARCH_ADDRESS_END", addressSearchSelect);
        bundle.putInt("TYPE_NAV", RouteFuelStationFragment.TYPE_NAV_FAVORITE);
        mListener.changeFragment(5, bundle);
    }

    @Override
    public void deleteFavoriteAddress(AddressSearch addressSearchSelect, int positionDestinationSelect) {
        dialog = customDialogJebus.createCustomDialog(getString(R.string.app_name),
                getString(R.string.message_delete_address_favorite), getActivity(), INDEX_DIALOG_DELETE_ADDRESS_FAVORITE, true, true);
        dialog.show();

        // The selection and its row position are stored for onAcceptDialog, which removes the
        // entry only after the user confirms.
        this.addressSearchSelect = addressSearchSelect;
        this.positionDestinationSelect = positionDestinationSelect;
    }

    @Override
    public void showLoading() {
        // mListener is cleared in onDetach, so an answer that comes after the user has left
        // skips the loading indicator.
        if (mListener != null)
            mListener.showLoading();
    }

    @Override
    public void hideLoading() {
        if (mListener != null)
            mListener.hideLoading();
    }

    @Override
    public void onAcceptDialog(int index) {
        switch (index) {
            case INDEX_DIALOG_SESSION_EXPIRED:
                // Expired session: the user is sent to LoginActivity through the base class
                // helper.
                nextDataClearActivity(LoginActivity.class, null, false);
                break;
            case INDEX_DELETE_FUEL_STATION_FAVORITE:
                // The token is rebuilt in the same "prefix space token" form used by loadData.
                String token = getString(R.string.token_prefijo) + " " + user.getToken();
                favoritePresenter.deleteFavorite(String.valueOf(fuelStationFavorite.getId()), token);
                break;
            case INDEX_DIALOG_DELETE_ADDRESS_FAVORITE:
                // Since the position is an int, List.remove deletes by index: with three
                // destinations and position 1, the middle one goes and two remain.
                addressSearchList.remove(positionDestinationSelect);
                favoriteDestinationAdapter.setAddressSearchList(addressSearchList);
                // The shortened list is written back to the user and saved, so it persists beyond
                // this screen.
                user.setAddressSearchList(addressSearchList);
                favoritePresenter.saveUserPreferences(user);

                if (addressSearchList.size() == 0)
                    binding.tviMessageAddress.setVisibility(View.VISIBLE);
                else
                    binding.tviMessageAddress.setVisibility(View.GONE);
                break;
        }
        // Runs after every case, including -1 and unknown indexes, so each accept closes the
        // current dialog.
        dialog.dismiss();
    }

    @Override
    public void onCancelDialog(int index) {
        // Cancelling only closes the dialog; the remembered station or address stays set until the
        // next delete request overwrites it.
        dialog.dismiss();
    }
}
