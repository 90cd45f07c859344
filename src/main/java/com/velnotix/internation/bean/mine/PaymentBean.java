package com.velnotix.internation.bean.mine;

/**
 * What the server returns to pay: WeChat Pay parameters, or a QR code address (code_url) when trade_type is NATIVE.
 */
public class PaymentBean {

    private String appid;
    private String partnerid;
    private String prepay_id;
    private String nonce_str;
    private String timestamp;
    /**
     * wxpackage carries WeChat Pay's package parameter and is passed along unchanged.
     */
    private String wxpackage;
    private String sign;
    private String code_url;
    /**
     * Only "NATIVE" is checked for: it means paying by the QR code in code_url. Any other value
     * uses the app parameters above.
     */
    private String trade_type;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getWxpackage() {
        return wxpackage;
    }

    public String getSign() {
        return sign;
    }

    public String getCode_url() {
        return code_url;
    }

    public String getTrade_type() {
        return trade_type;
    }
}
