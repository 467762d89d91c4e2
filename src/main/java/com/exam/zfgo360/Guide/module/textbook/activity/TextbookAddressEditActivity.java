/*
 * Edits the delivery address of a textbook order. initView reads an Address object and an order id
 * from the launching intent, fills the four form fields from it, makes the area field open a city
 * picker, and makes the submit button check that every field is non-empty. If they all are, the
 * values are copied into the address object and sent with the order id to the presenter. A picked
 * city comes back through onActivityResult and replaces the area text. When the presenter calls
 * saveAddressSuccess, the edited object goes back to the caller under KEY_CHANGE_ADDRESS with
 * RESULT_OK and the screen closes.
 */
package com.exam.zfgo360.Guide.module.textbook.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.module.citypicker.CityPickerActivity;
import com.exam.zfgo360.Guide.module.citypicker.model.City;
import com.exam.zfgo360.Guide.module.textbook.bean.TextbookAddressModel;
import com.exam.zfgo360.Guide.module.textbook.bean.TextbookOrderModel;
import com.exam.zfgo360.Guide.module.textbook.presenter.TextbookAddressEditPresenter;
import com.exam.zfgo360.Guide.module.textbook.view.ITextbookAddressEditView;

public class TextbookAddressEditActivity extends BaseActivity<TextbookAddressEditPresenter> implements ITextbookAddressEditView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.address_contact)
    EditText contact;
    @BindView(R.id.address_contact_phone)
    EditText contactPhone;
    @BindView(R.id.address_area)
    TextView area;
    @BindView(R.id.address_detailed_address)
    EditText detailedAddress;
    @BindView(R.id.address_submit_btn)
    Button addressSubmitBtn;

    /**
     * Read from the intent's addressData extra; initView calls its getters at once, so the caller
     * must supply it. The same object is edited and returned as the result.
     */
    TextbookOrderModel.Address addressData;

    /**
     * Extra key under which saveAddressSuccess returns the edited address.
     */
    public static final String KEY_CHANGE_ADDRESS = "change_address";
    /**
     * Replaced by the city the picker returns, whose name becomes the area text.
     */
    private City city = new City();
    /**
     * Lets onActivityResult tell the city picker's answer apart from other results.
     */
    private static final int REQUEST_CODE_PICK_CITY = 233;
    /**
     * 0 when the intent has no orderId extra; passed unchanged to saveAddress.
     */
    private int orderId;

    @Override
    protected TextbookAddressEditPresenter createPresenter() {
        return new TextbookAddressEditPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.textbook_address_edit_act;
    }


    @Override
    public void initView() {
        initializeToolbar();
        toolbar.setTitle("收货地址");
        addressData = (TextbookOrderModel.Address) getIntent().getSerializableExtra("addressData");
        orderId = getIntent().getIntExtra("orderId",0);
        contact.setText(addressData.getName());
        contactPhone.setText(addressData.getTel());
        area.setText(addressData.getDistrictName());
        detailedAddress.setText(addressData.getSpecificAddress());

        // The area is picked rather than typed: a tap opens the city picker, and its answer is
        // handled in onActivityResult.
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(TextbookAddressEditActivity.this, CityPickerActivity.class), REQUEST_CODE_PICK_CITY);
            }
        });

        addressSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in field order and stop at the first empty field, so each tap
                // shows at most one toast. Text made only of spaces passes, because
                // TextUtils.isEmpty tests only for null or zero length.
                if (TextUtils.isEmpty(contact.getText().toString())) {
                    Toast.makeText(v.getContext(), "联系人不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(contactPhone.getText().toString())) {
                    Toast.makeText(v.getContext(), "联系方式不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(area.getText().toString())) {
                    Toast.makeText(v.getContext(), "所在地区不能能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(detailedAddress.getText().toString())) {
                    Toast.makeText(v.getContext(), "详细地址不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // addressData is updated before the save is confirmed, so it holds the new values
                // whether or not the presenter succeeds.
                addressData.setName(contact.getText().toString());
                addressData.setTel(contactPhone.getText().toString());
                addressData.setDistrictName(area.getText().toString());
                addressData.setSpecificAddress(detailedAddress.getText().toString());
                // The values are read back from addressData, which now matches the form text
                // exactly.
                mPresenter.saveAddress(v.getContext(),
                        orderId,
                        addressData.getName(),
                        addressData.getTel(),
                        addressData.getDistrictName(),
                        addressData.getSpecificAddress());
            }
        });

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Other request codes, cancelled picks and a null data intent all leave the area
        // unchanged.
        if (requestCode == REQUEST_CODE_PICK_CITY && resultCode == RESULT_OK) {
            if (data != null) {
                city = (City) data.getSerializableExtra("picked_city");
                // The picked name goes into the address and the area field; on submit the area
                // text is copied into the address again, which gives the same value.
                addressData.setDistrictName(city.getName());
                area.setText(city.getName());
            }
        }
    }

    /**
     * Left empty: the address comes from the launching intent in initView.
     */
    @Override
    public void loadData(TextbookAddressModel modelData) {

    }

    @Override
    public void saveAddressSuccess() {
        // Returns the same addressData instance the form edited, as a serializable extra the
        // caller reads with KEY_CHANGE_ADDRESS.
        Intent intent = new Intent();
        intent.putExtra(KEY_CHANGE_ADDRESS, addressData);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void toastShowError(String message) {
        // Shows the presenter's message briefly; the screen stays open with the form filled, so
        // the user can submit again.
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }
}
