/*
 * Deserializes the config reply. items becomes a nested SwitchConfig holding the SMS channel
 * number and the two key strings, next to the inherited err, msg and timestamp.
 */
package com.mt.marryyou.common.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Answer of the switch config request: under "items", the SMS channel to use and the keys that
 * encrypt and sign requests.
 */
public class SwitchConfigResponse extends BaseResponse {
    @JSONField(name = "items")
    private SwitchConfig switchConfig;

    public SwitchConfig getSwitchConfig() {
        return switchConfig;
    }

    public void setSwitchConfig(SwitchConfig switchConfig) {
        this.switchConfig = switchConfig;
    }

    /**
     * Static, so fastjson can build it without an outer instance. Each JSONField maps a snake_case
     * key onto its field. A missing sms_channel leaves smsChannel at 0, and a missing key leaves
     * its string null.
     */
    public static class SwitchConfig {
        @JSONField(name = "sms_channel")
        private int smsChannel;
        @JSONField(name = "encrypt_key")
        private String encryptKey;
        @JSONField(name = "sign_key")
        private String signKey;

        public int getSmsChannel() {
            return smsChannel;
        }

        public void setSmsChannel(int smsChannel) {
            this.smsChannel = smsChannel;
        }

        public String getEncryptKey() {
            return encryptKey;
        }

        public void setEncryptKey(String encryptKey) {
            this.encryptKey = encryptKey;
        }

        public String getSignKey() {
            return signKey;
        }

        public void setSignKey(String signKey) {
            this.signKey = signKey;
        }
    }
}
