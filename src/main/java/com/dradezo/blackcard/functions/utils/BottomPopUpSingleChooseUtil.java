/*
 * Shows a popup with a title, a cancel label and a list of options, where each option is a map
 * whose KEY_TITLE value is its label. showSingleChooser inflates the layout and fills the adapter
 * with the items. It then wires a row click handler that is given the caller's listener, the same
 * list and the popup, and a cancel handler that is given the popup, before it sets the content and
 * shows it. The adapter recycles row views through a holder kept in each view's tag.
 */
package com.dradezo.blackcard.functions.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradezo.blackcard.R;

import java.util.List;
import java.util.Map;

public class BottomPopUpSingleChooseUtil {

    /**
     * key 选项标题
     */
    public static final String KEY_TITLE = "chooseTitle";

    /**
     * 显示弹出框
     * @param items 数据源
     */
    public void showSingleChooser(final Context context, String title, final List<Map<String, Object>> items, final OnItemChosenListener listener ){

        // One helper instance is handed to both click handlers and then shown, so all of them hold
        // the same popup.
        final PopupHelper popUpAttr = new PopupHelper();

        View contentView=LayoutInflater.from(context).inflate(R.layout.pop_choose_single_data, null);
        //头标题
        TextView tvTitleView= (TextView) contentView.findViewById(R.id.tv_title);
        //取消
        TextView tvQuit= (TextView) contentView.findViewById(R.id.tv_quit);
        tvTitleView.setText(title);


        ListView lv_data= (ListView)contentView.findViewById(R.id.lv_single_data);
        BottomChooseSingleDataAdapter adapter=new BottomChooseSingleDataAdapter(context);
        // The list is stored, not copied, and getCount and getView read it on every call, so it
        // must be set before the adapter is attached.
        adapter.setItems(items);
        lv_data.setAdapter(adapter);

        lv_data.setOnItemClickListener(new SingleChooseItemClickListener(this, listener, items, popUpAttr));

        tvQuit.setOnClickListener(new PopupDismissClickListener(this, popUpAttr));
        popUpAttr.setContent(contentView, true);
        popUpAttr.show();
    }

    class BottomChooseSingleDataAdapter extends BaseAdapter {

        private Context context;
        private List<Map<String, Object>> items;//数据源

        private LayoutInflater inflater;//视图容器
        private ViewHolder holder;

        public BottomChooseSingleDataAdapter(Context context){
            this.context=context;
            inflater = LayoutInflater.from(this.context);
        }

        public void setItems(List<Map<String, Object>> items){
            this.items=items;
        }


        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // A row's id is just its position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // New rows get a holder stored as their tag, and recycled rows reuse that holder, so
            // findViewById runs only once per row view.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_choose_single_data, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }

            final Map<String,Object> map= items.get(position);
            // The concatenation turns any value into text, so a map without KEY_TITLE shows the
            // text null.
            holder.tvTitle.setText(""+map.get(KEY_TITLE));

            // With 3 items, position 2 hides the divider while positions 0 and 1 show it. The else
            // branch is needed because a recycled view may still be GONE from an earlier last row.
            if(position==items.size()-1){
                holder.tvBottomLine.setVisibility(View.GONE);
            }else{
                holder.tvBottomLine.setVisibility(View.VISIBLE);
            }



            return convertView;
        }





        /**
         * ListView item holder
         */
        class ViewHolder {

            @BindView(R.id.tv_title)
            TextView tvTitle;//标题

            @BindView(R.id.tv_bottom_line)
            TextView tvBottomLine;//横线

            /**
             * ButterKnife fills both fields through the matching ViewBinder.
             */
            ViewHolder(View view){
                ButterKnife.bind(this, view);
            }

        }
    }




    /**
     * The caller's callback is passed to the row click handler together with the item list.
     */
    public interface OnItemChosenListener{
        void onItemChosen(Map<String,Object> map);
    }
}
