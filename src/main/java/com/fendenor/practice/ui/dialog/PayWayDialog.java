/*
 * Bottom dialog that lists PicNameDetailBean entries, each showing a name, a detail line and an
 * image, and passes row clicks to a caller-supplied AdapterView.OnItemClickListener. setList and
 * setListener only store their values. showDialog builds a new adapter from the current list each
 * time it opens, so both setters must be called before showDialog to take effect.
 */
package com.fendenor.practice.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.blankj.utilcode.util.ConvertUtils;
import com.fendenor.practice.R;
import com.fendenor.practice.model.bean.PicNameDetailBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PayWayDialog extends BottomDialog{

    /**
     * This initializer runs after BottomDialog's constructor has already called initView, which
     * does not read it; it is the list shown when setList is never called.
     */
    private List<PicNameDetailBean> data = new ArrayList<>();
    private ListView listView;
    private AdapterView.OnItemClickListener listener;

    public PayWayDialog(Context context) {
        super(context);

    }

    /**
     * Stores the reference only; it is read at the next showDialog.
     */
    public PayWayDialog setList(List<PicNameDetailBean> data){
        this.data = data;
        return this;
    }

    public PayWayDialog setListener(AdapterView.OnItemClickListener listener){
        this.listener = listener;
        return this;
    }

    @Override
    public View initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_listview,null,false);
        listView = view.findViewById(R.id.listView);
        // Sets a half-dp divider, converted to whole pixels for the current screen density.
        listView.setDividerHeight(ConvertUtils.dp2px(0.5f));

        return view;
    }

    @Override
    public void showDialog() {
        super.showDialog();
        // A fresh adapter is set on each opening, so a list passed through setList between
        // openings shows up the next time.
        listView.setAdapter(new CommonAdapter<PicNameDetailBean>(context, R.layout.item_popup_list, data) {
            @Override
            protected void convert(ViewHolder holder, PicNameDetailBean picNameDetailBean, int position) {
                holder.setText(R.id.tv_name, picNameDetailBean.getName())
                        .setText(R.id.tv_detail, picNameDetailBean.getDetail());
                // getIamge must return a drawable resource id, since setImageResource takes one.
                holder.setImageResource(R.id.iv_pay, picNameDetailBean.getIamge());
            }
        });
        listView.setOnItemClickListener(listener);
    }


}
