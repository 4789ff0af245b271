/*
 * Lists the user's favourite destinations as AddressSearch rows, each with a street line, a city
 * and country line, and a heart. A row tap calls the callback's selectFavoriteAddress. A heart tap
 * calls deleteFavoriteAddress with the item and its bound position. setAddressSearchList swaps the
 * list and rebinds every row, and nothing here checks or shows favourite state.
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
import com.sybebex.projects.appgasonetred.R;
import com.sybebex.projects.appgasonetred.app.ui.presenter.FavoritePresenter;

import java.util.ArrayList;
import java.util.List;

public class FavoriteDestinationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "FavoriteDestinationAdapter";

    /**
     * The caller's list by reference, replaced whole by setAddressSearchList.
     */
    private List<AddressSearch> addressSearchList = new ArrayList<>();


    private final Context context;
    private FavoritePresenter.FavoriteOnView favoriteOnView;

    public FavoriteDestinationAdapter(Context context, List<AddressSearch> addressSearchList, FavoritePresenter.FavoriteOnView favoriteOnView) {
        this.context = context;
        this.addressSearchList = addressSearchList;
        this.favoriteOnView = favoriteOnView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_favorite_destination, parent, false);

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

            // The street line joins address and district with ". " and skips a null part, e.g.
            // "Calle 1" and "Centro" give "Calle 1. Centro".
            String text = "";
            if(addressSearch.getAddress() != null){
                text += addressSearch.getAddress();
            }
            if(addressSearch.getDistrict() != null){
                text =  text + ". " + addressSearch.getDistrict();
            }
            viewHolder.tviAddress.setText(text);

            // The city line is the city, a comma, a space and the country; when the country is
            // null every comma is removed, so the city "Lima" alone shows as "Lima".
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

            viewHolder.llaContent.setOnClickListener(view -> {

                favoriteOnView.selectFavoriteAddress(addressSearch);
            });

            // Passes the position from this bind together with the item; a later
            // notifyDataSetChanged rebinds the row and captures the new position.
            viewHolder.iviAddFavorite.setOnClickListener(view -> {

                favoriteOnView.deleteFavoriteAddress(addressSearch,position);
            });

        }

    }

    private AddressSearch getItem(int position){
        return addressSearchList.get(position);
    }

    /**
     * Replaces the list and calls notifyDataSetChanged, so every row and each captured position is
     * bound again.
     */
    public void setAddressSearchList(List<AddressSearch> addressSearchList) {
        this.addressSearchList = addressSearchList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return addressSearchList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tviAddress;
        TextView tviCountry;
        LinearLayout llaContent;
        ImageView iviAddFavorite;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tviAddress = itemView.findViewById(R.id.tviAddress);
            tviCountry = itemView.findViewById(R.id.tviCountry);
            llaContent = itemView.findViewById(R.id.llaContent);
            iviAddFavorite = itemView.findViewById(R.id.iviAddFavorite);

        }
    }

}
