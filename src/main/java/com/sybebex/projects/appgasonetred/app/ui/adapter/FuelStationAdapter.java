/*
 * Lists fuel stations in row_fuel_station rows with name, address and district, distance, logo, an
 * R14 marker, the gasoline short names and a heart that reflects the station's own favourite flag.
 * A heart tap passes the station to the callback's addFavorite, and a row tap passes it to
 * selectItemFuelStation. The heart is read from FuelStation.isFavorite at bind time, so it changes
 * only after that flag changes and the row is rebound. setNotifyDataSetChanged replaces the list
 * and redraws all rows.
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
import com.sybebex.projects.appgasonetred.app.ui.presenter.FuelStationListPresenter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FuelStationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "FuelStationAdapter";

    private List<FuelStation> fuelStationList = new ArrayList<>();

    /**
     * Used only to read the kilometros string for the distance label.
     */
    private final Context context;
    private FuelStationListPresenter.FuelStationListOnView listOnView;

    public FuelStationAdapter(Context context, List<FuelStation> fuelStationList, FuelStationListPresenter.FuelStationListOnView listOnView) {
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

            // Address and district go on two lines, split by a newline.
            viewHolder.tviAddress.setText(fuelStation.getAddress() + "\n" + fuelStation.getDistrito());

            // The distance is formatted to two decimals in the default locale, then joined with
            // the lowercased kilometros string, e.g. 3.456 gives "3.46" plus that unit text; a
            // locale with a decimal comma prints "3,46".
            String distance = String.format("%.2f", (fuelStation.getDistance())) + " " + context.getString(R.string.kilometros).toLowerCase();
            viewHolder.tviDistance.setText(distance);

            // Picasso loads the image into the row asynchronously; when there is no image, the
            // fallback logo is set instead.
            if(fuelStation.getImage() != null) {
                Picasso.get().load(fuelStation.getImage())
                        .into(viewHolder.iviFuelStation);
            } else {
                // A recycled row drops the previous station's picture and any load still on its way.
                Picasso.get().cancelRequest(viewHolder.iviFuelStation);
                viewHolder.iviFuelStation.setImageResource(R.drawable.ic_logo_fuel_station);
            }

            // Visibility is set on both branches so a recycled row does not keep the previous R14
            // state.
            if(fuelStation.isR14()){
                viewHolder.tviR14.setVisibility(View.VISIBLE);
            }else {
                viewHolder.tviR14.setVisibility(View.GONE);
            }

            viewHolder.tviTypeGasoline.setText(getGasoline(fuelStation.getGasolineList()));

            // Replaced on every bind so the tap acts on the station now in the row; the tap itself
            // leaves the icon alone, which follows isFavorite on the next bind.
            viewHolder.iviAddFavorite.setOnClickListener(view -> {

                listOnView.addFavorite(fuelStation);

            });



            if(fuelStation.isFavorite())
            {
                viewHolder.iviAddFavorite.setImageResource(R.drawable.ic_favorite_add_select);
            }else{
                viewHolder.iviAddFavorite.setImageResource(R.drawable.ic_favorite_add);
            }

            viewHolder.llaContent.setOnClickListener(view -> {

                listOnView.selectItemFuelStation(fuelStation);

            });

        }

    }

    /**
     * Builds the gasoline label from each short name plus two spaces, with the trailing spaces
     * included; an empty list gives "".
     */
    private String getGasoline(List<Gasoline> gasolineList){

        StringBuilder textGasoline = new StringBuilder();
        for (Gasoline gasoline: gasolineList){

            textGasoline.append(gasoline.getShortName()).append("  ");
        }

        return textGasoline.toString();
    }

    /**
     * Replaces the list by reference and redraws every row through notifyDataSetChanged.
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
