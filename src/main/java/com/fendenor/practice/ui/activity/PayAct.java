/*
 * Recharge screen that lists purchasable cards and VIP plans in a two-column grid and creates an
 * order for the one tapped. getPayList fetches the options and flattens them into mData: a
 * full-width header, the card items, a second header, then the VIP items. Each entry is tagged
 * with a type, which the span lookup and the click handler read. Tapping a type 1 or 2 item marks
 * it as the only selected one and posts its id to "index/member/confirm_order". The returned order
 * goes to VerifyPayAct, and when that screen returns result code 1 for request 20, this screen
 * finishes too.
 */
package com.fendenor.practice.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.OrderBean;
import com.fendenor.practice.model.bean.PayListResult;
import com.fendenor.practice.ui.adapter.MultiPayAdapter;
import com.fendenor.practice.utils.FastJsonUtils;
import com.fendenor.practice.utils.SPUtils;
import com.vondear.rxtool.view.RxToast;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 类描述：充值界面
 */
@Route(path = "/go/PayAct")
public class PayAct extends BaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Headers and options in display order; type 0 marks a header, 1 a card and 2 a VIP plan.
     */
    private ArrayList<PayListResult.CardPayBean> mData;
    private MultiPayAdapter mAdapter;
    /**
     * Id of the option last tapped, sent as pid when the order is created.
     */
    private String pid;

    @Override
    protected void setLayoutId() {
        setContentView(R.layout.act_pay);
    }

    @Override
    protected void initData() {
        mData = new ArrayList<>();
        // The adapter holds this same list, so changes to mData show up after a notify call.
        mAdapter = new MultiPayAdapter(mData);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rvList.setLayoutManager(manager);
        rvList.setAdapter(mAdapter);
        rvList.setNestedScrollingEnabled(false);
        addData();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on headers (type 0) are ignored.
                if (mData.get(position).getItemType() == 1 || mData.get(position).getItemType() == 2) {
                    // Clears selected on every other item, so exactly one option is selected; for
                    // example, tapping position 3 selects only item 3 and records its id in pid.
                    for (int i = 0; i < mData.size(); i++) {
                        if (i != position) {
                            mData.get(i).selected = false;
                        } else {
                            mData.get(i).selected = true;
                            pid=mData.get(i).id;
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    // Each tap on an option immediately requests an order for it.
                    loadData(pid);
                }
            }
        });
        // Headers span both columns and options take one each. For example, header, three cards,
        // header, one plan lays out as a header row, two cards, one card, a header row, then one
        // plan.
        mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                switch (mData.get(position).getItemType()) {
                    case 0:
                        return 2;
                    case 1:
                        return 1;
                    case 2:
                        return 1;
                }
                // Any type not listed also spans the full row.
                return 2;
            }
        });
    }

    private void addData() {
        getPayList();
    }

    /**
     * Sends uid and token; on success the options are appended to mData.
     */
    private void getPayList() {
        XUtils.Builder builder = new XUtils.Builder()
                .addUrl("index/member/recharge_list")
                .addParamenter("uid", SPUtils.getUid())
                .addParamenter("token", SPUtils.getToken());
        builder.build().Post(new OnJsonCallback<String>() {

            @Override
            protected void onStartLoad() {
                showProgress("");
            }

            @Override
            protected void onLoadSuccess(String json, String msg) {
                // msg is parsed; a null result adds nothing to the list.
                PayListResult mResult = FastJsonUtils.getResult(msg, PayListResult.class);
                if (mResult != null) {
                    // CardPayBean is an inner class, so an outer PayListResult instance is created
                    // just to construct the header entry.
                    PayListResult.CardPayBean header = new PayListResult().new CardPayBean();
                    header.value = getResources().getString(R.string.str_buy_comment_card);
                    header.type = 0;
                    mData.add(header);

                    if (mResult.cards != null) {
                        for (int i = 0; i < mResult.cards.size(); i++) {
                            // The type is written onto each server item here because the span
                            // lookup and the click handler depend on it.
                            mResult.cards.get(i).type = 1;
                            mData.add(mResult.cards.get(i));
                        }
                    }

                    PayListResult.CardPayBean vipheader = new PayListResult().new CardPayBean();
                    vipheader.value = getResources().getString(R.string.str_buy_vip);
                    vipheader.type = 0;
                    mData.add(vipheader);
                    if (mResult.vip != null) {
                        for (int i = 0; i < mResult.vip.size(); i++) {
                            mResult.vip.get(i).type = 2;
                            mData.add(mResult.vip.get(i));
                        }
                    }
                    // Hands the same list back to the adapter so it redraws.
                    mAdapter.setNewData(mData);
                }

            }

            @Override
            protected void onLoadError(String ex) {

            }

            @Override
            protected void onFaild(String json, String msg) {
                RxToast.normal(msg);
            }

            @Override
            protected void onLoadFinished() {
                dismissProgress();
            }
        });
    }


    /**
     * Bound to the title_left view; tapping it closes the screen.
     */
    @OnClick({R.id.title_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
        }
    }


    /**
     * Sends the selected pid together with mobile_type 2.
     */
    private void loadData(String pid) {
        XUtils.Builder builder = new XUtils.Builder()
                .addUrl("index/member/confirm_order")
                .addParamenter("pid", pid)
                .addParamenter("mobile_type", 2);

        builder.build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {
                showProgress("正在创建订单");
            }

            @Override
            protected void onLoadSuccess(String json, String msg) {
                Intent intent = new Intent(PayAct.this, VerifyPayAct.class);
                // The cast to Serializable selects the Serializable overload of putExtra for the
                // parsed order.
                intent.putExtra("OrderBean", (Serializable) FastJsonUtils.getResult(msg, OrderBean.class));
                // Request code 20 is matched in onActivityResult.
                startActivityForResult(intent, 20);
            }

            @Override
            protected void onLoadError(String ex) {

            }

            @Override
            protected void onFaild(String json, String msg) {
                RxToast.normal(msg);
            }

            @Override
            protected void onLoadFinished() {
                dismissProgress();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 from VerifyPayAct closes this screen; any other result leaves the
        // list open so another option can be chosen.
        if (requestCode == 20 && resultCode == 1) {
            finish();
        }
    }
}
