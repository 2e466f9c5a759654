// Stands for the IM SaaS SDK's service model: a tip that suggests chatting with a contact, about one
// contact or, when multi, about several of whom contact is the first.
package imsaas.com.ss.android.ugc.aweme.im.service.model;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.io.Serializable;

public class ContactTip implements Serializable {
    public IMUser contact;
    public boolean isMulti;
    /** The kind of chat item the tip came from ("group" for a group's). */
    public String itemType;
}
