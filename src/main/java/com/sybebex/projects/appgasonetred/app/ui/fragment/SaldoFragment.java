/*
 * Shows the logged-in user's balance list. initUI reads the session user from preferences, sets up
 * the list with one-pixel gray dividers, and builds the presenter and dialog helper. loadData then
 * asks the presenter for the balances, using the token prefix string, a space and the user token.
 * A success fills the list, and errors show a dialog. A 401 also closes the session and shows a
 * dialog that can't be cancelled, whose accept button leads to LoginActivity.
 */
package com.sybebex.projects.appgasonetred.app.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.domain.model.Balance;
import com.domain.model.User;
import com.sybebex.projects.appgasonetred.R;
import com.sybebex.projects.appgasonetred.app.ui.activity.LoginActivity;
import com.sybebex.projects.appgasonetred.app.ui.adapter.BalanceAdapter;
import com.sybebex.projects.appgasonetred.app.ui.core.BaseToolbarFragment;
import com.sybebex.projects.appgasonetred.app.ui.presenter.BalancePresenter;
import com.sybebex.projects.appgasonetred.databinding.FragmentSaldoBinding;
import com.sybebex.projects.appgasonetred.utils.CodeResponseService;
import com.sybebex.projects.appgasonetred.utils.CustomDialogJebus;
import com.sybebex.projects.appgasonetred.view.OnMenuView;
import com.sybebex.projects.data.storage.PreferencesHelper;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SaldoFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SaldoFragment extends BaseToolbarFragment implements BalancePresenter.BalanceOnView,
        CustomDialogJebus.OnDialogJebusListener{

    private OnMenuView mListener;
    /**
     * Dialog index for the session-expired dialog; onAcceptDialog checks for it to decide on going
     * to login, and ordinary error dialogs use -1.
     */
    private static final int INDEX_DIALOG_SESSION_EXPIRED = 4001;
    private static final int INDEX_DIALOG_HELP = 20001;
    private FragmentSaldoBinding binding;
    /**
     * Starts empty and is replaced by the presenter's response on each success.
     */
    private List<Balance> balanceList;
    private User user;
    private BalanceAdapter balanceAdapter;
    private BalancePresenter balancePresenter;
    private CustomDialogJebus customDialogJebus;
    private Dialog dialog;

    public SaldoFragment() {
        // Required empty public constructor
        balanceList = new ArrayList<>();
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment SaldoFragment.
     */
    public static SaldoFragment newInstance() {
        return new SaldoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSaldoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initUI must run first, because loadData dereferences the user and the presenter that
        // initUI sets.
        initUI();
        loadData();
    }

    private void initUI(){
        initStatusBarTranslucent();
        // Read once per view creation; loadData uses its token.
        user = new PreferencesHelper().getUserSession(getActivity());

        binding.rviSaldo.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rviSaldo.addItemDecoration(new HorizontalDividerItemDecoration.
                Builder(getActivity()).color(getResources().getColor(R.color.colorGray_1)).size(1).build());

        balancePresenter = new BalancePresenter(this);

        customDialogJebus = new CustomDialogJebus(this);

        binding.toolbar.tviHelp.setOnClickListener(view -> {
            dialog = customDialogJebus.createCustomDialogHelp(getActivity(), INDEX_DIALOG_HELP);
            dialog.show();
        });
    }

    private void loadData(){
        // With a prefix string P and a user token t, the presenter receives "P t".
        String token = getString(R.string.token_prefijo) + " " + user.getToken();
        balancePresenter.balanceList(token);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnMenuView) {
            mListener = (OnMenuView) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void balanceListSuccess(Object response) {
        // The response is cast to List<Balance> without a check, and each success builds a new
        // adapter.
        balanceList = (List<Balance>)response;
        balanceAdapter = new BalanceAdapter(getActivity(), balanceList);
        binding.rviSaldo.setAdapter(balanceAdapter);
    }

    @Override
    public void balanceListError(Object error) {
        // An answer that comes after the user has left has no screen to show it on.
        if(!isAdded())
            return;
        dialog = customDialogJebus.createCustomDialog(getString(R.string.app_name), error.toString(),
                getActivity(), -1, true, false);
        dialog.show();
    }

    @Override
    public void balanceListServerError(Object message, int code) {
        if(!isAdded())
            return;
        // The presenter is asked to close the session before the dialog appears.
        // setCancelable(false) leaves the accept button as the only way out, and that button leads
        // to LoginActivity.
        if(code == CodeResponseService.CODE_401){ // TOKEN INVALIDO
            balancePresenter.closeUserSession();
            dialog = customDialogJebus.createCustomDialog(getString(R.string.app_name), getString(R.string.message_session_expired),
                    getActivity(), INDEX_DIALOG_SESSION_EXPIRED, true, false);
            dialog.setCancelable(false);
            dialog.show();
        }else{
            dialog = customDialogJebus.createCustomDialog(getString(R.string.app_name), message.toString(),
                    getActivity(), -1, true, false);
            dialog.show();
        }
    }

    @Override
    public void showLoading() {
        // Guarded by isAdded rather than a null check, so presenter calls that arrive after detach
        // don't reach the cleared listener.
        if(isAdded()) {
            mListener.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if(isAdded()) {
            mListener.hideLoading();
        }
    }

    @Override
    public void onAcceptDialog(int index) {
        // Only the session-expired dialog navigates; the help dialog and error dialogs are just
        // dismissed.
        if(index == INDEX_DIALOG_SESSION_EXPIRED){
            nextDataClearActivity(LoginActivity.class, null, false);
        }
        dialog.dismiss();
    }

    @Override
    public void onCancelDialog(int index) {
        dialog.dismiss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
