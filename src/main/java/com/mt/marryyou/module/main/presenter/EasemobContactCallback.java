/*
 * Stores the avatar of a fixed system contact with uid "100000" in the local contact table. The
 * avatar.img.url of the reply's first items entry is put on a Contact keyed by the lowercase MD5
 * of that uid, with a fixed name, and saved through ContactDao. The view is never touched, and
 * request errors are ignored.
 */
package com.mt.marryyou.module.main.presenter;

import com.mt.marryyou.module.msg.bean.Contact;
import com.mt.marryyou.module.msg.contact.ContactDao;
import com.mt.marryyou.utils.CommonUtils;
import com.mt.marryyou.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class EasemobContactCallback extends com.zhy.http.okhttp.callback.StringCallback {
    final MessagePresenter presenter;

    EasemobContactCallback(MessagePresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {

    }

    @Override
    public void onResponse(String s) {
        try {
            JSONObject jo = new JSONObject(s);
            JSONArray itemsArray = jo.getJSONArray("items");
            // An empty items array throws here, so nothing is saved; the outer catch only logs it.
            JSONObject itemJo = itemsArray.getJSONObject(0);
            String url = itemJo.getJSONObject("avatar").getJSONObject("img").getString("url");

            LogUtils.error("XHNData", "url:" + url);
            Contact contact = new Contact();
            // Uses the same lowercase MD5 of "100000" that fetchEasemobContacts sends as
            // easemob_name.
            contact.setMsgFrom(CommonUtils.md5("100000").toLowerCase());
            try {
                contact.setName("小红娘");
                contact.setAvatar(url);
                contact.setUid("100000");
                ContactDao.getInstance().save(contact);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
