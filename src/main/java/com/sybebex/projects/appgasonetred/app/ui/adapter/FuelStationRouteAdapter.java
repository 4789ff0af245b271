/*
 * Shows the fuel stations of a route in row_fuel_station_route rows with name, distance, logo and
 * R14 marker, and has no click handling. Each bind records the holder's adapter position in
 * currentPosition, which getCurrentPosition returns. That value therefore reflects whichever row
 * RecyclerView bound last. setFuelStationList swaps the list and rebinds every row.
 */
package com.sybebex.projects.appgasonetred.app.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.domain.model.FuelStation;
import com.sybebex.projects.appgasonetred.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FuelStationRouteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "FuelStationRouteAdapter";

    private List<FuelStation> fuelStationList = new ArrayList<>();

    private final Context context;
    /**
     * Adapter position of the most recently bound row; -1 until the first bind.
     */
    private int currentPosition = -1;

    public FuelStationRouteAdapter(Context context, List<FuelStation> fuelStationList) {
        this.context = context;
        this.fuelStationList = fuelStationList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_fuel_station_route, parent, false);

        return new ViewHolder(rowView);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Recorded before the type check and the null check, so it updates even when the row is
        // then left unfilled.
        currentPosition = holder.getAdapterPosition();

        if(holder instanceof ViewHolder){

            ViewHolder viewHolder = (ViewHolder) holder;
            FuelStation fuelStation = getItem(position);

            if(fuelStation == null){
                return;
            }

            if(fuelStation.getName() != null){
                viewHolder.tviName.setText(fuelStation.getName().toUpperCase());
            }

            // Logs the station name and bind position at error level on every bind.
            Log.e(TAG, "onBindViewHolder: GRIFO ID = " + fuelStation.getName() + " / CURRENT POSITION = " + position);

            // The distance is multiplied by 100 before two-decimal formatting, e.g. 0.0345 gives
            // "3.45", then followed by the lowercased kilometros string; the decimal separator
            // follows the default locale.
            String distance = String.format("%.2f", (fuelStation.getDistance() * 100f)) + " " + context.getString(R.string.kilometros).toLowerCase();
            viewHolder.tviDistance.setText(distance);

            // Picasso loads the image asynchronously; without an image, the fallback logo is
            // shown.
            if(fuelStation.getImage() != null) {
                Picasso.get().load(fuelStation.getImage())
                        .into(viewHolder.iviFuelStation);
            } else {
                // A recycled row drops the previous station's picture and any load still on its way.
                Picasso.get().cancelRequest(viewHolder.iviFuelStation);
                viewHolder.iviFuelStation.setImageResource(R.drawable.ic_logo_fuel_station);
            }

            // Both branches set visibility so a recycled row does not keep the previous marker.
            if(fuelStation.isR14()){
                viewHolder.tviR14.setVisibility(View.VISIBLE);
            }else {
                viewHolder.tviR14.setVisibility(View.GONE);
            }


        }

    }

    public int getCurrentPosition(){
        return currentPosition;
    }

    /**
     * Replaces the list by reference and redraws all rows, which also moves currentPosition as the
     * rows rebind.
     */
    public void setFuelStationList(List<FuelStation> fuelStationList) {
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
        TextView tviR14;
        ImageView iviFuelStation;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tviName = itemView.findViewById(R.id.tviName);
            tviDistance = itemView.findViewById(R.id.tviDistance);
            tviR14 = itemView.findViewById(R.id.tviR14);
            iviFuelStation = itemView.findViewById(R.id.iviFuelStation);

        }
    }
}
