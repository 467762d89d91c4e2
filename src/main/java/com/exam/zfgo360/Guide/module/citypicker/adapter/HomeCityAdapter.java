/*
 * Feeds a RecyclerView grid with one TextView cell per City in mCities, showing its name. A tap on
 * a cell's text passes that City to the listener set through setOnCityClickListener, if there is
 * one. setData swaps the whole list and redraws every cell.
 */
package com.exam.zfgo360.Guide.module.citypicker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.module.citypicker.model.City;

import java.util.List;

/**
 * Grid cells of the home region picker: one region name per cell; a tap reports the region.
 */
public class HomeCityAdapter extends RecyclerView.Adapter<HomeCityAdapter.CityViewHolder> {

    private Context mContext;
    /**
     * May be null, and getItemCount then reports zero rows, so nothing is bound. The list
     * reference is held, not copied, so outside changes show only after setData or another notify
     * call.
     */
    private List<City> mCities;
    private OnCityClickListener onCityClickListener;

    public HomeCityAdapter(Context context, List<City> cities) {
        this.mContext = context;
        this.mCities = cities;
    }

    public void setData(List<City> cities) {
        this.mCities = cities;
        notifyDataSetChanged();
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_city_item, parent, false);
        return new CityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, int position) {
        // The City is captured as final so each cell's click reports the row it was bound to; a
        // recycled holder gets a new listener on its next bind.
        final City city = mCities.get(position);
        holder.name.setText(city.getName());
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // taps; without one, taps do nothing.
                if (onCityClickListener != null) {
                    onCityClickListener.onCityClick(city);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCities == null ? 0 : mCities.size();
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        this.onCityClickListener = listener;
    }

    public interface OnCityClickListener {
        void onCityClick(City city);
    }

    static class CityViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        CityViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.home_city_name);
        }
    }
}
