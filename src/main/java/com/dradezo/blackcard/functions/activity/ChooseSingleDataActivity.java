/*
 * Shows a list of choices passed in the starting intent, with a title taken from another extra.
 * initView reads the list of maps stored under EXTRA_LIST_MAP and hands it to
 * ChooseSingleDataAdapter, which backs lvSingleData.
 */
package com.dradezo.blackcard.functions.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.functions.adapter.ChooseSingleDataAdapter;

import java.util.List;
import java.util.Map;

public class ChooseSingleDataActivity extends BaseActivity
{
    /**
     * Intent extra keys that callers and this screen must agree on; only the title and list keys
     * are read here.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_LIST_MAP = "listMap";
    public static final String EXTRA_CHOOSE_ID = "chooseId";
    public static final String EXTRA_CHOOSE_TITLE = "chooseTitle";
    public static final String EXTRA_CHOOSE_MAP = "chooseMap";
    public static final String EXTRA_DATA = "data";
    @BindView(R.id.lv_single_data)
    ListView lvSingleData;
    private ChooseSingleDataAdapter adapter;

    @Override
    protected int getLayoutResId()
    {
        return R.layout.activity_choose_single_data;
    }

    @Override
    protected void initTitle()
    {
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
    }

    private List<Map<String, Object>> listItems;

    @Override
    protected void initView()
    {
        // The extra must be a serialized List; this cast does not check its element types.
        listItems = (List<Map<String, Object>>) getIntent().getSerializableExtra(EXTRA_LIST_MAP);
        adapter = new ChooseSingleDataAdapter(activity);
        adapter.setData(listItems);
        lvSingleData.setAdapter(adapter);
    }

    private List<?> items;

    @Override
    protected void initData()
    {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills lvSingleData from the layout through the generated binder.
        ButterKnife.bind(this);
    }

}
