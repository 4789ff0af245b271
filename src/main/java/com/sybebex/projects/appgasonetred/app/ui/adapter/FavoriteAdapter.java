/*
 * Lists the user's favourite fuel stations in row_fuel_station rows, showing the name, address
 * with district, logo, an R14 marker and the short names of the station's gasolines. Every row
 * shows the selected heart and hides the distance. A heart tap hands the station to the callback's
 * deleteFavorite, and a row tap hands it to selectItemFuelStation. The list is replaced only
 * through setNotifyDataSetChanged, which rebinds all rows.
 */
package com.sybebex.projects.appgasonetred.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.domain.model.FuelStation;
import com.domain.model.Gasoline;
import com.sybebex.projects.appgasonetred.R;
import com.sybebex.projects.appgasonetred.app.ui.presenter.FavoritePresenter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FavoriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "FavoriteAdapter";

    /**
     * Held by reference from the constructor or setNotifyDataSetChanged; getItem and getItemCount
     * read it directly.
     */
    private List<FuelStation> fuelStationList = new ArrayList<>();

    private final Context context;
    private FavoritePresenter.FavoriteOnView listOnView;

    public FavoriteAdapter(Context context, List<FuelStation> fuelStationList, FavoritePresenter.FavoriteOnView listOnView) {
        this.context = context;
        this.fuelStationList = fuelStationList;
        this.listOnView = listOnView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_fuel_station, parent, false);

        return new ViewHolder(rowView);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof ViewHolder){

            ViewHolder viewHolder = (ViewHolder) holder;
            FuelStation fuelStation = getItem(position);

            if(fuelStation == null){
                return;
            }

            if(fuelStation.getName() != null){
                viewHolder.tviName.setText(fuelStation.getName().toUpperCase());
            }

            // Address and district are joined by a line break, so the text view shows them on two
            // lines.
            viewHolder.tviAddress.setText(fuelStation.getAddress() + "\n" + fuelStation.getDistrito());

            // Picasso loads the image asynchronously. When the image is null, nothing is loaded
            // and the view shows the default logo.
            if(fuelStation.getImage() != null) {
                Picasso.get().load(fuelStation.getImage())
                        .into(viewHolder.iviFuelStation);
            } else {
                // A recycled row drops the previous station's picture and any load still on its way.
                Picasso.get().cancelRequest(viewHolder.iviFuelStation);
                viewHolder.iviFuelStation.setImageResource(R.drawable.ic_logo_fuel_station);
            }

            // Visibility is set on both branches so a recycled row does not carry over the
            // previous R14 marker.
            if(fuelStation.isR14()){
                viewHolder.tviR14.setVisibility(View.VISIBLE);
            }else {
                viewHolder.tviR14.setVisibility(View.GONE);
            }

            viewHolder.tviTypeGasoline.setText(getGasoline(fuelStation.getGasolineList()));

            // The listener closes over this bind's station and is replaced on each bind, so a
            // recycled row deletes the station it now shows.
            viewHolder.iviAddFavorite.setOnClickListener(view -> {

                listOnView.deleteFavorite(fuelStation);

            });

            // Every entry in this list is already a favourite, so the selected heart is set
            // without checking.
            viewHolder.iviAddFavorite.setImageResource(R.drawable.ic_favorite_add_select);

            // This list hides the distance, even though the shared row layout still has the view.
            viewHolder.tviDistance.setVisibility(View.GONE);

            viewHolder.llaContent.setOnClickListener(view -> {

                listOnView.selectItemFuelStation(fuelStation);

            });

        }

    }

    /**
     * Appends each gasoline's short name followed by two spaces, e.g. short names G90 and G95 give
     * "G90  G95  " with the trailing spaces kept; an empty list gives an empty string.
     */
    private String getGasoline(List<Gasoline> gasolineList){

        StringBuilder textGasoline = new StringBuilder();
        for (Gasoline gasoline: gasolineList){

            textGasoline.append(gasoline.getShortName()).append("  ");
        }

        return textGasoline.toString();
    }

    /**
     * Swaps in the new list and redraws every row; nothing is diffed, so all visible rows rebind.
     */
    public void setNotifyDataSetChanged(List<FuelStation> fuelStationList) {
        this.fuelStationList = fuelStationList;
        notifyDataSetChanged();
    }

    private FuelStation getItem(int position){
        return fuelStationList.get(position);
    }

    @Override
    public int getItemCount() {
        return fuelStationList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tviName;
        TextView tviDistance;
        TextView tviAddress;
        TextView tviTypeGasoline;
        TextView tviR14;
        ImageView iviFuelStation;
        ImageView iviAddFavorite;
        View llaContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tviName = itemView.findViewById(R.id.tviName);
            tviDistance = itemView.findViewById(R.id.tviDistance);
            tviAddress = itemView.findViewById(R.id.tviAddress);
            tviTypeGasoline = itemView.findViewById(R.id.tviTypeGasoline);
            tviR14 = itemView.findViewById(R.id.tviR14);
            iviFuelStation = itemView.findViewById(R.id.iviFuelStation);
            iviAddFavorite = itemView.findViewById(R.id.iviAddFavorite);
            llaContent = itemView.findViewById(R.id.llaContent);

        }
    }
}
