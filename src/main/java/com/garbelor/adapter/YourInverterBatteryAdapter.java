/*
 * Lists Inverter items by product name, adding a matching image and subtitle for two known brand
 * codes. onCreateViewHolder inflates inverterbattery_list, and the holder caches its views.
 * onBindViewHolder reads the inverter at the position and picks the image and subtitle by brand.
 * Images are loaded through Glide from drawable resources.
 */
package com.garbelor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garbelor.R;
import com.garbelor.api.Inverter;

import java.util.List;

public class YourInverterBatteryAdapter extends RecyclerView.Adapter<YourInverterBatteryAdapter.SimpleViewHolder> {

    private final Context mContext;
    List<Inverter> inverters;


    public YourInverterBatteryAdapter(Context context, List<Inverter> inverters) {

        this.mContext = context;
        this.inverters = inverters;

    }

    @Override
    public int getItemCount() {
        return inverters.size();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder viewHolder, int i) {
        Inverter inverter=inverters.get(i);
        // The name is read through the list again rather than from the local variable; both give
        // the same item.
        viewHolder.inverterName.setText(inverters.get(i).getProductName());

        // Only exact matches on the two brand codes checked below set the image and subtitle; a
        // null or any other brand leaves both untouched.
        if (inverter.getBrand()!=null){
            if (inverter.getBrand().equals("LG")){
                // Glide receives the Drawable object already read from resources and shows it in
                // the row's image view.
                Glide.with(mContext).load(mContext.getResources().getDrawable(R.drawable.solar_inverter)).into(viewHolder.imgInverter);

                viewHolder.txtSubName.setText("Livguard Solar GI");
            }else  if (inverter.getBrand().equals("LF")){
                Glide.with(mContext).load(mContext.getResources().getDrawable(R.drawable.livfast_solar_inverter)).into(viewHolder.imgInverter);

                viewHolder.txtSubName.setText("Livfast Solar GI");
            }
        }

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.inverterbattery_list, viewGroup, false);
        return new SimpleViewHolder(view);
    }

    public class SimpleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView inverterName, tv_status, txtSubName;
        private ImageView imgInverter;
        public SimpleViewHolder(View itemView) {
            super(itemView);

            // Rows register the holder for clicks, but onClick is empty, so taps do nothing.
            itemView.setOnClickListener(this);

            inverterName = (TextView) itemView.findViewById(R.id.inverterName);
            imgInverter = (ImageView) itemView.findViewById(R.id.imgInverter);
            txtSubName = (TextView) itemView.findViewById(R.id.txtSubName);

            tv_status=itemView.findViewById(R.id.tv_status);


        }

        @Override
        public void onClick(View v) {

        }
    }

}
