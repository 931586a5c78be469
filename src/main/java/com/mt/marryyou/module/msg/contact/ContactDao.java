/*
 * A singleton access layer for locally stored Contact rows through the shared DbUtils from
 * DbHolder. save, updateAvatar and updateDraft each locate the row with getContactByMsgFrom before
 * writing, and clearDrafts walks getAllContacts and reuses updateDraft. Each DbException is caught
 * and printed, so callers get null, an empty list or a silent no-op instead of an exception.
 */
package com.mt.marryyou.module.msg.contact;

import android.text.TextUtils;
import android.util.Log;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.mt.marryyou.module.msg.bean.Contact;
import com.mt.marryyou.utils.DbHolder;

import java.util.ArrayList;
import java.util.List;

public class ContactDao {
    private ContactDao() {
    }

    public static ContactDao getInstance() {
        return InstanceHolder.instance;
    }

    public static class InstanceHolder {
        private static ContactDao instance = new ContactDao();
    }

    /**
     * 更新联系人信息，存在则更新，不存在则插入
     */
    public void save(Contact contact) {
        DbUtils dbUtils = DbHolder.getDbUtils();
        try {
            // Updating the row that was found keeps its other stored fields, such as the draft,
            // because only avatar and name are copied onto it.
            Contact findContact = getContactByMsgFrom(contact.getMsgFrom());
            if (findContact != null) {
                // An empty incoming avatar leaves the stored one alone, while the name is
                // overwritten even when it is empty or null.
                if (!TextUtils.isEmpty(contact.getAvatar())) {
                    findContact.setAvatar(contact.getAvatar());
                }
                findContact.setName(contact.getName());
                dbUtils.saveOrUpdate(findContact);
            } else {
                dbUtils.saveOrUpdate(contact);
            }
            Log.e("contact", "save start");
            Log.e("contact", "save end");
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public List<Contact> getAllContacts() {
        Log.e("contact", "get start");
        DbUtils dbUtils = DbHolder.getDbUtils();
        List<Contact> contacts = null;
        try {
            contacts = dbUtils.findAll(Contact.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        // A failed or empty query still yields a new empty list, so callers can iterate without a
        // null check.
        if (contacts == null) {
            contacts = new ArrayList<>();
        }
        Log.e("contact", "get end");
        return contacts;
    }

    /**
     * Blanks the draft of each contact that has both a draft and a msgFrom. Each match costs a
     * fresh lookup and one write through updateDraft, so 3 drafted contacts mean 1 findAll, 3
     * lookups and 3 saves.
     */
    public void clearDrafts() {
        List<Contact> contacts = getAllContacts();
        if (contacts != null && !contacts.isEmpty()) {
            for (int i = 0; i < contacts.size(); i++) {
                Contact contact = contacts.get(i);
                if (!TextUtils.isEmpty(contact.getDraft()) && !TextUtils.isEmpty(contact.getMsgFrom())) {
                    updateDraft(contact.getMsgFrom(), "");
                }
            }

        }
    }

    /**
     * Returns the first row whose uid column equals uid, or null when there is none or the query
     * fails.
     */
    public Contact getContactByUid(String uid) {
        Contact contact = null;
        DbUtils dbUtils = DbHolder.getDbUtils();
        Selector selector = Selector.from(Contact.class);
        selector.where("uid", "=", uid);
        try {
            List<Contact> contacts = dbUtils.findAll(selector);
            if (contacts != null && !contacts.isEmpty()) {
                contact = contacts.get(0);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return contact;
    }

    public void delete(Contact contact) {
        DbUtils dbUtils = DbHolder.getDbUtils();
        try {
            dbUtils.delete(contact);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same first-match lookup as getContactByUid, but on msgFrom. The write methods rely
     * on it to find the row they update.
     */
    public Contact getContactByMsgFrom(String msgFrom) {
        DbUtils dbUtils = DbHolder.getDbUtils();
        Selector selector = Selector.from(Contact.class);
        selector.where("msgFrom", "=", msgFrom);
        Contact contact = null;
        try {
            List<Contact> contacts = dbUtils.findAll(selector);
            if (contacts != null && !contacts.isEmpty()) {
                contact = contacts.get(0);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return contact;
    }

    /**
     * Updates only an existing contact; an unknown msgFrom is ignored and no row is created.
     */
    public void updateAvatar(String msgFrom, String avatar) {
        DbUtils dbUtils = DbHolder.getDbUtils();
        Contact contact = getContactByMsgFrom(msgFrom);
        if (contact == null) {
            return;
        }
        contact.setAvatar(avatar);
        try {
            Log.e("ContactDao", "startsaveOrUpdate");
            dbUtils.saveOrUpdate(contact);
            Log.e("ContactDao", "endsaveOrUpdate");
        } catch (DbException e) {
            e.printStackTrace();
            Log.e("ContactDao", "exceptionsaveOrUpdate");
        }
    }

    /**
     * Follows the same pattern as updateAvatar. Passing an empty string is how clearDrafts erases
     * a draft.
     */
    public void updateDraft(String msgFrom, String draft) {
        DbUtils dbUtils = DbHolder.getDbUtils();
        Contact contact = getContactByMsgFrom(msgFrom);
        if (contact != null) {
            contact.setDraft(draft);
            try {
                Log.e("ContactDao", "startsaveOrUpdate");
                dbUtils.saveOrUpdate(contact);
                Log.e("ContactDao", "endsaveOrUpdate");
            } catch (DbException e) {
                e.printStackTrace();
                Log.e("ContactDao", "exceptionsaveOrUpdate");
            }
        }
    }
}
