/*
 * Collects a four-part address from four text fields and checks that all four are filled. It then
 * either hands the address straight back to the caller, or saves the joined address on the server
 * and returns it once the server answers. Only the "regisType" extra picks the path: any value
 * other than "1", including a missing extra, takes the hand-back path with no network call.
 */
package com.velnotix.internation.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.velnotix.internation.R;
import com.velnotix.internation.base.BaseActivity;
import com.velnotix.internation.base.BaseBean;
import com.velnotix.internation.bean.home.AddressBean;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 详细地址: with regisType "0" (registering) the address goes back to the caller as an
 * AddressBean under result code 7; with "1" it is saved to the user's profile and goes back as
 * "pivAddress" under result code 4.
 */
public class DetailedAddressActivity extends BaseActivity {

    /**
     * The four inputs map in order to AddressBean's pro, city, area and addr.
     */
    private EditText etProvince;
    private EditText etCity;
    private EditText etArea;
    private EditText etAddress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_detailed_address;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleBar(false, "详细地址", "", 0, 0, null);
        etProvince = findViewById(R.id.et_address_province);
        etCity = findViewById(R.id.et_address_city);
        etArea = findViewById(R.id.et_address_area);
        etAddress = findViewById(R.id.et_address_detailed);
        findViewById(R.id.btn_address_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * Each field is trimmed before the check, so a field holding only spaces counts as empty and
     * blocks both paths.
     */
    private void save() {
        final AddressBean address = new AddressBean(etProvince.getText().toString().trim(),
                etCity.getText().toString().trim(), etArea.getText().toString().trim(),
                etAddress.getText().toString().trim());
        if (TextUtils.isEmpty(address.getPro()) || TextUtils.isEmpty(address.getCity())
                || TextUtils.isEmpty(address.getArea()) || TextUtils.isEmpty(address.getAddr())) {
            ToastUtil.show(mContext, "请填写完整的地址");
            return;
        }
        if (!"1".equals(getIntent().getStringExtra("regisType"))) {
            setResult(7, new Intent().putExtra("AddressBean", address));
            finish();
            return;
        }
        // The parts are joined with no separator: 广东省 + 深圳市 + 南山区 + 科技园1号 gives 广东省深圳市南山区科技园1号.
        // The same joined text is sent as "addr" and returned as "pivAddress".
        final String fullAddress = address.getPro() + address.getCity() + address.getArea() + address.getAddr();
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("addr", fullAddress);
        // The dialog is dismissed in both callbacks, so it closes whether the request succeeds or
        // fails.
        showProgressDialog(mContext, "保存中...");
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.UPDATUSERADDRESS, BaseBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                dismissProgressDialog();
                BaseBean bean = (BaseBean) result;
                ToastUtil.show(mContext, bean.getMessage());
                // The server message is shown for every reply, but the screen only closes on
                // SUCCESS, so after a refusal the user can edit and save again.
                if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                    setResult(4, new Intent().putExtra("pivAddress", fullAddress));
                    finish();
                }
            }

            @Override
            public void onError(String message) {
                dismissProgressDialog();
                ToastUtil.show(mContext, message);
            }
        });
    }
}
