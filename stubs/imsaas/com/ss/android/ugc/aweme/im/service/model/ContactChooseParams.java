// Stands for the IM SaaS SDK's service model: what the contact picker is opened with.
package imsaas.com.ss.android.ugc.aweme.im.service.model;

import com.ss.android.ugc.aweme.base.ResultCallback2;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.List;

public class ContactChooseParams {
    /** What the picker is for (share, create group, forward...). */
    public int type;
    /** How the picked contacts are used (3: share to them). */
    public int mode;
    /** The page that opened the picker, for the logs. */
    public String source;
    public String title;
    public boolean showSearch = true;
    /** At most this many contacts can be picked; 0 sets no limit. */
    public int maxCount;
    public String sessionId;
    public String enterMethod;
    public Serializable shareContent;
    public SharePackage sharePackage;
    public List<SharePackage> sharePackageList;
    public boolean shareCreateGroupSelect;
    /** The message being forwarded; 0 for none. */
    public long forwardOriginMsgId;
    public LinkedHashSet<IMContact> selectedContacts;
    /** Contacts shown picked that cannot be unpicked. */
    public LinkedHashSet<IMContact> fixedContacts;
    public ResultCallback2<Integer> resultCallback;
    public boolean multiSelect;
    /** Which members of the group the picker lists. */
    public int memberListType;

    public static Builder newBuilder(int type) {
        Builder builder = new Builder();
        builder.params.type = type;
        return builder;
    }

    public static final class Builder {
        public final ContactChooseParams params = new ContactChooseParams();

        public Builder setMultiSelect(boolean multiSelect) {
            params.multiSelect = multiSelect;
            return this;
        }

        public Builder setMemberListType(int memberListType) {
            params.memberListType = memberListType;
            return this;
        }

        public Builder setSessionId(String sessionId) {
            params.sessionId = sessionId;
            return this;
        }

        public Builder setMode(int mode) {
            params.mode = mode;
            return this;
        }

        public Builder setSource(String source) {
            params.source = source;
            return this;
        }

        public Builder setTitle(String title) {
            params.title = title;
            return this;
        }

        public Builder setShowSearch(boolean showSearch) {
            params.showSearch = showSearch;
            return this;
        }

        public Builder setMaxCount(int maxCount) {
            params.maxCount = maxCount;
            return this;
        }

        public Builder setEnterFrom(String enterMethod) {
            params.enterMethod = enterMethod;
            return this;
        }

        public Builder setShareContent(Serializable shareContent) {
            params.shareContent = shareContent;
            return this;
        }

        public Builder setSharePackage(SharePackage sharePackage) {
            params.sharePackage = sharePackage;
            return this;
        }

        public Builder setMessageId(long forwardOriginMsgId) {
            params.forwardOriginMsgId = forwardOriginMsgId;
            return this;
        }

        public Builder setSelectedContacts(LinkedHashSet<IMContact> selectedContacts) {
            params.selectedContacts = selectedContacts;
            return this;
        }

        public Builder setFixedContacts(LinkedHashSet<IMContact> fixedContacts) {
            params.fixedContacts = fixedContacts;
            return this;
        }

        public Builder setResultCallback(ResultCallback2<Integer> resultCallback) {
            params.resultCallback = resultCallback;
            return this;
        }
    }
}
