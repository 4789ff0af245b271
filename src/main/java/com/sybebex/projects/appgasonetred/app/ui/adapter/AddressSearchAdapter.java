/*
 * Fills a RecyclerView with address search results, one row per AddressSearch, showing a street
 * line, a city and country line and a favourite heart. A row tap goes to the view callback's
 * selectItem, and a heart tap goes to addFavorite together with the heart ImageView. The heart
 * icon comes from isFavorite, which compares the item's latitude and longitude with the favourites
 * of the user session read through PreferencesHelper. That session is reread in the constructor,
 * in setAddressSearchList and on every isFavorite call, so each bind sees the favourites saved so
 * far.
 */
package com.sybebex.projects.appgasonetred.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.domain.model.AddressSearch;
import com.domain.model.User;
import com.sybebex.projects.appgasonetred.R;
import com.sybebex.projects.appgasonetred.app.ui.fragment.SearchAddressFragment;
import com.sybebex.projects.appgasonetred.app.ui.presenter.SearchAddressPresenter;
import com.sybebex.projects.data.storage.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;

public class AddressSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "AddressSearchAdapter";

    /**
     * The caller's list itself, not a copy; getItem and getItemCount read it directly.
     */
    private List<AddressSearch> addressSearchList = new ArrayList<>();
    private List<AddressSearch> favoriteAddressList = new ArrayList<>();

    private final Context context;
    private SearchAddressPresenter.SearchAddressOnView searchAddressOnView;
    /**
     * Compared with SearchAddressFragment.INDEX_TYPE_SEARCH_END on each bind.
     */
    private int type;
    private User user;

    public AddressSearchAdapter(Context context, List<AddressSearch> addressSearchList, SearchAddressPresenter.SearchAddressOnView searchAddressOnView, int type) {
        this.context = context;
        this.addressSearchList = addressSearchList;
        this.type = type;
        this.searchAddressOnView = searchAddressOnView;
        // The session is read here so favoriteAddressList starts filled, though isFavorite rereads
        // it anyway.
        user = new PreferencesHelper().getUserSession(context);
        favoriteAddressList = user.getAddressSearchList();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_address_end_search, parent, false);

        return new ViewHolder(rowView);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof ViewHolder){

            ViewHolder viewHolder = (ViewHolder) holder;
            AddressSearch addressSearch = getItem(position);

            if(addressSearch == null){
                return;
            }

            // The favourite toggle is only shown for this search type
            if(type == SearchAddressFragment.INDEX_TYPE_SEARCH_END) {

                viewHolder.llaContentFavorite.setVisibility(View.VISIBLE);
            }else{

                viewHolder.llaContentFavorite.setVisibility(View.GONE);
            }

            // The street line is the address, then ". " and the district, e.g. "Calle 1" and
            // "Centro" give "Calle 1. Centro"; a null part is skipped, but the separator is added
            // whenever the district is present.
            String text = "";
            if(addressSearch.getAddress() != null){
                text += addressSearch.getAddress();
            }
            if(addressSearch.getDistrict() != null){
                text =  text + ". " + addressSearch.getDistrict();
            }
            viewHolder.tviAddress.setText(text);

            // The city line is the city plus a comma, then a space and the country, e.g. "Lima"
            // and "Peru" give "Lima, Peru"; with no country, every comma is stripped, so "Lima,"
            // becomes "Lima".
            String textC = "";
            if(addressSearch.getCity() != null){
                textC += addressSearch.getCity() + ",";
            }
            if(addressSearch.getCountry() != null){
                textC += " " + addressSearch.getCountry();
            }else {
                textC = textC.replaceAll(",","");
            }
            viewHolder.tviCountry.setText(textC);

            // Listeners are replaced on every bind so a recycled row reports the item it now
            // shows, not the one it held before.
            viewHolder.llaContent.setOnClickListener(view -> {

                searchAddressOnView.selectItem(addressSearch);
            });

            viewHolder.iviAddFavorite.setOnClickListener(view -> {

                searchAddressOnView.addFavorite(addressSearch, viewHolder.iviAddFavorite);
            });

            // The icon is set on both branches so a recycled row never keeps the previous item's
            // heart.
            if(isFavorite(addressSearch))
            {
                viewHolder.iviAddFavorite.setImageResource(R.drawable.ic_favorite_destination_select);
            }else{
                viewHolder.iviAddFavorite.setImageResource(R.drawable.ic_favorite_add);
            }

        }

    }

    /**
     * Rereads the session favourites, then returns true at the first one whose latitude and
     * longitude both equal the item's; an empty favourite list gives false. Because
     * onBindViewHolder calls it, every bound row costs one preferences read.
     */
    public boolean isFavorite(AddressSearch addressSearch){

        user = new PreferencesHelper().getUserSession(context);
        favoriteAddressList = user.getAddressSearchList();

        boolean found = false;
        for (AddressSearch addressSearchFavorite: favoriteAddressList)
        {
            if(addressSearchFavorite.getLatitude() == addressSearch.getLatitude()
                    && addressSearchFavorite.getLongitude() == addressSearch.getLongitude()){
                found = true;
                break;
            }
        }
        return found;
    }

    private AddressSearch getItem(int position){
        return addressSearchList.get(position);
    }

    @Override
    public int getItemCount() {
        return addressSearchList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tviAddress;
        TextView tviCountry;
        LinearLayout llaContentFavorite;
        LinearLayout llaContent;
        ImageView iviAddFavorite;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tviAddress = itemView.findViewById(R.id.tviAddress);
            tviCountry = itemView.findViewById(R.id.tviCountry);
            llaContentFavorite = itemView.findViewById(R.id.llaContentFavorite);
            llaContent = itemView.findViewById(R.id.llaContent);
            iviAddFavorite = itemView.findViewById(R.id.iviAddFavorite);

        }
    }

    /**
     * Refreshes the session favourites before swapping in the new list, then rebinds every row
     * through notifyDataSetChanged.
     */
    public void setAddressSearchList(List<AddressSearch> addressSearchList) {
        user = new PreferencesHelper().getUserSession(context);
        favoriteAddressList = user.getAddressSearchList();
        this.addressSearchList = addressSearchList;
        notifyDataSetChanged();
    }
}
