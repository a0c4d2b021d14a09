/*
 * Fills a list of expert consultation reservations, one row per entity, showing doctor, hospital,
 * department, patient and a formatted clinic date. The list comes in through setItems and is kept
 * by reference. getView reuses recycled rows through a holder stored in the view tag, and attaches
 * a fresh appointment click listener carrying the row's entity.
 */
package com.dradezo.blackcard.functions.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.UserReserveBaseEntity;

import java.util.List;

public class ExpertConsulationAdapter extends BaseAdapter {
    Activity activity;
    private LayoutInflater inflater;
    private List<UserReserveBaseEntity> items;
    private ExpertConsulationAdapter.ViewHolder holder;

    /**
     * Stores the caller's list itself and does not notify observers, so after a change the caller
     * must set the adapter again or notify.
     */
    public void setItems(List<UserReserveBaseEntity> items) {
        this.items = items;
    }

    public ExpertConsulationAdapter(Activity context) {
        this.activity = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // items must be set before the list first asks for a count, since its size is read
        // directly.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int id) {
        // The row position doubles as its id, so an id follows the position rather than the
        // entity.
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // holder is stored in the tag for later reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_expert_consulation, null);
            holder = new ExpertConsulationAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder, which avoids looking up the seven views
            // again.
            holder = (ExpertConsulationAdapter.ViewHolder) convertView.getTag();
        }

        UserReserveBaseEntity entity = items.get(position);
        holder.tvExpertName.setText(entity.getDoctor());
        holder.tvExpertHospital.setText(entity.getHname());
        holder.tvExpertDepartment.setText(entity.getDname());
        holder.tvPaitentName.setText(entity.getPatient_name());
        holder.tvConsultationDate.setText(AppUtils.formatChineseDate(entity.getClinic_time()));
        // A new listener is set on every bind, so a recycled row never keeps the previous row's
        // entity.
        holder.ryAppointment.setOnClickListener(new ExpertConsultationAppointmentClickListener(this,entity));

        return convertView;
    }

    /**
     * The fields are filled by ButterKnife from the ids below. Each id has to exist in
     * item_expert_consulation.
     */
    static class ViewHolder {
        @BindView(R.id.img_expert_consultation)
        ImageView imgExpertConsultation;
        @BindView(R.id.tv_expert_name)
        TextView tvExpertName;
        @BindView(R.id.tv_expert_hospital)
        TextView tvExpertHospital;
        @BindView(R.id.tv_expert_department)
        TextView tvExpertDepartment;
        @BindView(R.id.ry_appointment)
        RelativeLayout ryAppointment;
        @BindView(R.id.tv_consultation_date)
        TextView tvConsultationDate;
        @BindView(R.id.tv_paitent_name)
        TextView tvPaitentName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
