/*
 * Shows an order received through the launching Intent so the user can confirm it, then lets them
 * pick a payment method to pay it. setLayoutId binds the layout, creates an empty OrderBean as the
 * displayed model and builds the VerifyPayVM around the received order. initData copies that order
 * into the model and registers the VM callbacks. The VM's makesurePay callback opens a
 * PayWayDialog with two methods and passes the tapped row index back to vm.pay. paySuccess opens
 * the order list, sets result 1, posts an UpdateEvent and closes this screen.
 */
package com.fendenor.practice.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.view.View;
import android.widget.AdapterView;

import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.databinding.ActVerifyPayBinding;
import com.fendenor.practice.model.bean.OrderBean;
import com.fendenor.practice.model.bean.PicNameDetailBean;
import com.fendenor.practice.model.event.UpdateEvent;
import com.fendenor.practice.ui.dialog.PayWayDialog;
import com.fendenor.practice.viewmodel.VerifyPayVM;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/***
 * Description:确认支付界面
 */

public class VerifyPayAct extends BaseActivity {

    private VerifyPayVM vm;
    private OrderBean orderBean;
    /**
     * Display copy filled by showOrder, kept apart from orderBean, which the VM holds, so the
     * prefixed 原价 price text is set only on this copy.
     */
    private OrderBean model;
    private PayWayDialog payPop;
    /**
     * Filled with two entries in initData, and their order sets the position given to vm.pay: 0 is
     * the 微信支付 row and 1 the 支付宝支付 row.
     */
    private List<PicNameDetailBean> payStyleBeans = new ArrayList<>();
    private ActVerifyPayBinding binding;


    @Override
    protected void setLayoutId() {
        binding = DataBindingUtil.setContentView(this, R.layout.act_verify_pay);

        model = new OrderBean();
        binding.setModel(model);
        // Read before the VM is built because the VM is constructed with this order.
        orderBean = (OrderBean) getIntent().getSerializableExtra("OrderBean");
        vm = new VerifyPayVM(this, orderBean);
        //绑定VM类
        binding.setVm(vm);
        //绑定VM类
        binding.title.setVm(vm);
        //划线
        binding.tvBefor.setPaintFlags(binding.tvBefor.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    protected void initData() {
        binding.title.tvTitle.setText("确认充值");
        showOrder(orderBean);
        payStyleBeans.add(new PicNameDetailBean("微信支付", R.drawable.cz_wx, "推荐已开通微信钱包用户使用"));
        payStyleBeans.add(new PicNameDetailBean("支付宝支付", R.drawable.zf_zfb, "推荐已开通支付宝用户使用"));
        vm.setOnUpdateChangeListener(new VerifyPayVM.OnUpdateChangeListener() {
            @Override
            public void makesurePay() {
                // The dialog is built once and reused, and each confirm resets its list and item
                // listener before showing it again.
                if (payPop == null) {
                    payPop = new PayWayDialog(VerifyPayAct.this);
                }
                payPop.setList(payStyleBeans);
                payPop.setListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The tapped row's position goes to the VM as the payment method, and the
                        // dialog closes afterwards.
                        vm.pay(position);
                        payPop.dismissDialog();
                    }
                });
                payPop.showDialog();
            }

            @Override
            public void paySuccess(String msg) {
                RxToast.normal(msg);
                Intent intent = new Intent(VerifyPayAct.this, OrderListAct.class);
                // If OrderListAct is already at the top of the task, it is reused instead of a
                // second copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                // Result code 1 reports success to a caller that started this screen for a result,
                // and the UpdateEvent carrying "1" goes to any registered EventBus subscribers.
                setResult(1);
                EventBus.getDefault().post(new UpdateEvent("1"));
                finish();
            }

            @Override
            public void payFaild(String msg) {
                RxToast.normal("支付失败：" + msg);
            }
        });
    }


    /**
     * Copies the order's fields into the bound model and picks a medal image from the type: 1, 2
     * and 3 each have their own image, and any other value gets the default icon.
     */
    public void showOrder(OrderBean bean) {
        model.setUid(bean.getUid());
        model.setPrice("原价：" + bean.getPrice());
        // The match is exact after trimming. " 0.00 " hides the struck-through price and the
        // discount row, but "0" or "0.0" leaves them visible.
        if ("0.00".equals(bean.getPrice().trim())) {
            binding.tvBefor.setVisibility(View.GONE);
            binding.rlDiscount.setVisibility(View.GONE);
        }
        model.setPname(bean.getPname());
        switch (bean.getType()) {
            case 1:
                binding.ivMedel.setImageResource(R.drawable.wdxz_slk);
                break;
            case 2:
                binding.ivMedel.setImageResource(R.drawable.wdxz_hlxz);
                break;
            case 3:
                binding.ivMedel.setImageResource(R.drawable.wdxz_jyxz);
                break;
            default:
                binding.ivMedel.setImageResource(R.drawable.qrcz_ic);
                break;
        }
        model.setPid(bean.getPid());
        model.setPay_price(bean.getPay_price());
        model.setOrder_num(bean.getOrder_num());
        model.setIos_id(bean.getIos_id());
        model.setDiscount(bean.getDiscount());
        model.setAdd_time(bean.getAdd_time());
        model.setNote(bean.getNote());
    }

}
