/*
 * Shows a list of Gasoline products as rows with the upper-cased product name, highlighting the
 * one whose product code equals the current selection. The highlighted row gets a red background
 * and white text. Every other row gets the colour passed in at construction and gray text.
 * setGasolineSelection changes the selection and rebinds every row, so the old highlight is
 * cleared and the new one drawn in one pass.
 */
package com.sybebex.projects.appgasonetred.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.domain.model.Gasoline;
import com.sybebex.projects.appgasonetred.R;

import java.util.ArrayList;
import java.util.List;

public class GasolineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "GasolineAdapter";
    private List<Gasoline> gasolineList = new ArrayList<>();
    private int colorItem;
    private final Context context;
    /**
     * Product code of the highlighted row, compared against each row's code when it is bound.
     */
    private String gasolineSelection = "";

    public GasolineAdapter(final Context context, List<Gasoline> gasolineList, int colorItem) {
        this.context = context;
        this.gasolineList = gasolineList;
        // colorItem is a colour resource id, resolved through getColor at bind time rather than
        // used as a colour value.
        this.colorItem = colorItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_gasoline, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder listHolder = (ViewHolder) holder;
            final Gasoline gasoline = getItem(position);
            if (gasoline != null) {
                if (gasoline.getName() != null) {
                    listHolder.tviGasoline.setText(gasoline.getName().toUpperCase());
                }
                // With a null product code neither colour branch runs, so the row keeps whatever
                // colours its view already had.
                if (gasoline.getCodProduct() != null) {
                    // compareTo returning 0 means the two strings are exactly equal, so matching
                    // is case-sensitive.
                    if (gasolineSelection != null && gasolineSelection.compareTo(gasoline.getCodProduct()) == 0) {
                        listHolder.llaContent.setBackgroundColor(context.getResources().getColor(R.color.colorRed));
                        listHolder.tviGasoline.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    } else {
                        listHolder.llaContent.setBackgroundColor(context.getResources().getColor(colorItem));
                        listHolder.tviGasoline.setTextColor(context.getResources().getColor(R.color.colorGray_4));
                    }
                }
            }
        }
    }

    private Gasoline getItem(int position) {
        return gasolineList.get(position);
    }

    @Override
    public int getItemCount() {
        return gasolineList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tviGasoline;
        LinearLayout llaContent;

        public ViewHolder(View v) {
            super(v);
            tviGasoline = v.findViewById(R.id.tviGasoline);
            llaContent = v.findViewById(R.id.llaContent);
        }
    }

    public void setGasolineSelection(String gasolineSelection) {
        this.gasolineSelection = gasolineSelection;
        // A full refresh is needed because both the previously highlighted row and the new one
        // must be rebound.
        notifyDataSetChanged();
    }
}
