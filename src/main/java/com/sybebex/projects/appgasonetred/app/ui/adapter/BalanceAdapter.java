/*
 * Shows a list of Balance entries in rows inflated from row_saldo, one row per entry, with its
 * type, gallons and unity in three text views. It keeps the caller's list by reference and has no
 * click handling or method to replace the list, so changes reach the screen only through the
 * inherited notify calls.
 */
package com.sybebex.projects.appgasonetred.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.domain.model.Balance;
import com.sybebex.projects.appgasonetred.R;

import java.util.ArrayList;
import java.util.List;

public class BalanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "BalanceAdapter";

    private List<Balance> balanceList = new ArrayList<>();

    private final Context context;

    public BalanceAdapter(Context context, List<Balance> balanceList) {
        this.context = context;
        this.balanceList = balanceList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_saldo, parent, false);

        return new ViewHolder(rowView);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof ViewHolder){

            ViewHolder viewHolder = (ViewHolder) holder;
            // A null entry returns early and leaves the row's text views with whatever they showed
            // before.
            Balance balance = getItem(position);

            if(balance == null){
                return;
            }

            // Each getter result goes straight to setText: type to tviFuel, gallons to tviQuantity
            // and unity to tviType.
            viewHolder.tviFuel.setText(balance.getType());
            viewHolder.tviQuantity.setText(balance.getGallons());
            viewHolder.tviType.setText(balance.getUnity());

        }

    }

    private Balance getItem(int position){
        return balanceList.get(position);
    }

    @Override
    public int getItemCount() {
        return balanceList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tviFuel;
        TextView tviQuantity;
        TextView tviType;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tviFuel = itemView.findViewById(R.id.tviFuel);
            tviQuantity = itemView.findViewById(R.id.tviQuantity);
            tviType = itemView.findViewById(R.id.tviType);

        }
    }

}
