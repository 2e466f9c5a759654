/*
 * Pushes per-conversation setting ext maps to the server in batches and applies the server's reply
 * locally. upsertConversations splits conversations into requests of up to 50 entries.
 * handleResponse checks the reply, then applySettingInfos writes each returned setting into the
 * cache and the store. finishUpsert then notifies listeners, delivers the result and runs the
 * completion runnable. Conversation short ids the server reports as failed are retried once:
 * loadAndUpsert reloads them through LoadConversationsTask, which marks them as in-box before they
 * are sent again. The syncInProgress field is the only state shared between these steps.
 */
package com.bytedance.im.core.internal.handler;

import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.ConversationSetting;
import com.bytedance.im.core.internal.db.ConversationCache;
import com.bytedance.im.core.internal.db.ConversationSettingStore;
import com.bytedance.im.core.internal.task.AsyncTask2;
import com.bytedance.im.core.internal.task.ExecuteMode;
import com.bytedance.im.core.internal.task.TaskCallback;
import com.bytedance.im.core.internal.task.TaskExecutor;
import com.bytedance.im.core.internal.request.ImPacket;
import com.bytedance.im.core.internal.request.RequestObserver;
import com.bytedance.im.core.internal.utils.ConversationUtils;
import com.bytedance.im.core.internal.utils.CoreUtils;
import com.bytedance.im.core.internal.utils.ThreadUtils;
import com.bytedance.im.core.proto.BatchUpsertConversationSettingExtInfoRequestBody;
import com.bytedance.im.core.proto.ConversationOperationStatus;
import com.bytedance.im.core.proto.ConversationSettingInfo;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.proto.UpsertConversationSettingExtInfoRequestBody;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class BatchUpsertSettingExtRequest extends RequestHandler<ArrayList<Conversation>> {
  // Set once the conversations that failed to upsert have been retried.
  public boolean syncInProgress;

  public BatchUpsertSettingExtRequest() {
     super(IMCMD.BATCH_UPSERT_CONVERSATION_SETTING_EXT_INFO.getValue());
  }

  public BatchUpsertSettingExtRequest(ResultCallback2<ArrayList<Conversation>> callback) {
     super(IMCMD.BATCH_UPSERT_CONVERSATION_SETTING_EXT_INFO.getValue(), callback);
  }

  /**
   * Delivers the packet's result or error before running the runnable, so the next queued work
   * starts only after the caller has heard the outcome.
   */
  public final void deliverAndRun(ImPacket packet, Runnable runnable) {
     this.deliverTaskResult(packet);
     runnable.run();
  }

  /**
   * For each returned setting info, the cached conversation takes the new setting, which is then
   * saved to the store whether or not that conversation was cached. Conversations missing from the
   * cache are added to the list as null, so the list keeps one entry per info, in the same order.
   */
  public final ArrayList<Conversation> applySettingInfos(List<ConversationSettingInfo> settingInfos) {
     ArrayList<Conversation> conversations = new ArrayList<>();
     for (ConversationSettingInfo info : settingInfos) {
        Conversation conversation = ConversationCache.getConversation(info.conversation_id);
        ConversationSetting setting = ConversationUtils.toSetting(null, info);
        if (conversation != null) {
           conversation.setSettingInfo(setting);
        }

        ConversationSettingStore.save(setting);
        Map<String, String> ext = setting.getExt();
        // The in-box flag is compared as text, so only "0" or "1" updates the cache; any other
        // value, or no value, leaves it unchanged.
        if (ext.get("a:s_is_in_box") != null) {
           if (String.valueOf(0).equals(String.valueOf(ext.get("a:s_is_in_box")))) {
              ConversationCache.updateInBox(info.conversation_id, 0);
           } else if (String.valueOf(1).equals(String.valueOf(ext.get("a:s_is_in_box")))) {
              ConversationCache.updateInBox(info.conversation_id, 1);
           }
        }

        conversations.add(conversation);
     }
     return conversations;
  }

  /**
   * The retry runs before this reply is delivered, and it runs with no observer. A null
   * conversations list turns into an error delivery instead of a change notification.
   */
  public final void finishUpsert(Runnable runnable, List<Long> failedIds, ArrayList<Conversation> conversations) {
     if (!this.syncInProgress && !failedIds.isEmpty()) {
        this.syncInProgress = true;
        this.loadAndUpsert(failedIds, (RequestObserver) null);
     }

     if (conversations != null) {
        ConversationManager manager = ConversationManager.getInstance();
        Conversation[] array = conversations.toArray(new Conversation[0]);
        // The cache-miss null entries from applySettingInfos are passed along in this array too.
        manager.notifyChanged(5, Arrays.copyOf(array, array.length));
        this.deliver(conversations);
     } else {
        this.deliverTaskResult(ImPacket.createError(-1015));
     }

     runnable.run();
  }

  /**
   * Sent on inbox 0; the value sendWithInbox returns is passed back here, but upsertConversations
   * does not use it.
   */
  private long sendUpsertRequest(List<UpsertConversationSettingExtInfoRequestBody> bodies, RequestObserver observer) {
     RequestBody requestBody = (new RequestBody.Builder()).batch_upsert_conversation_setting_ext_info_body(new BatchUpsertConversationSettingExtInfoRequestBody(bodies)).build();
     return this.sendWithInbox(0, requestBody, observer);
  }

  /**
   * A null or empty id list does nothing. Otherwise the conversations are loaded on the task
   * executor, and the upsert starts from its callback.
   */
  public final void loadAndUpsert(List<Long> conversationIds, final RequestObserver observer) {
     if (conversationIds != null && !conversationIds.isEmpty()) {
        TaskExecutor.execute(new LoadConversationsTask(conversationIds), new TaskCallback() {
           public final void onLoaded(ArrayList<Conversation> conversations) {
              BatchUpsertSettingExtRequest.this.upsertConversations(conversations, observer);
           }

           @Override
           public void onCallback(Object result) {
              this.onLoaded((ArrayList<Conversation>) result);
           }
        });
     }
  }

  /**
   * Accepts null, which LoadConversationsTask returns when no id matched a conversation with
   * settings. Each body carries the conversation's current ext map, so the setting info must be
   * non-null. For example, 120 conversations are sent as batches of 50, 50 and 20.
   */
  public final void upsertConversations(List<? extends Conversation> conversations, RequestObserver observer) {
     if (conversations != null && !conversations.isEmpty()) {
        ArrayList<UpsertConversationSettingExtInfoRequestBody> batch = null;
        Iterator<? extends Conversation> iterator = conversations.iterator();

        while (iterator.hasNext()) {
           Conversation conversation = iterator.next();
           UpsertConversationSettingExtInfoRequestBody body = (new UpsertConversationSettingExtInfoRequestBody.Builder()).conversation_id(conversation.getConversationId()).conversation_short_id(conversation.getConversationShortId()).conversation_type(conversation.getConversationType()).ext(conversation.getSettingInfo().getExt()).build();
           if (batch == null) {
              batch = new ArrayList<>();
           }

           batch.add(body);
           // Requests carry at most 50 conversations each.
           if (batch.size() == 50) {
              this.sendUpsertRequest(batch, observer);
              batch = null;
           }
        }

        // Sends the last partial batch; when the count is an exact multiple of 50, batch is
        // already null here and nothing extra is sent.
        if (batch != null && !batch.isEmpty()) {
           this.sendUpsertRequest(batch, observer);
        }
     }
  }

  @Override
  public ExecuteMode getType() {
     // When the flag is set, execution mode is forced to DEFAULT; otherwise the base class
     // decides.
     return CoreUtils.hasFlag(16777216) ? ExecuteMode.DEFAULT : super.getType();
  }

  @Override
  public boolean isSequenceRequired() {
     return true;
  }

  @Override
  public boolean isValidResponse(ImPacket packet) {
     boolean valid;
     // Valid only when the batch body exists, its status equals OP_SUCCEED and the success list is
     // present. The failed-id list is not checked here.
     if (packet.response.body != null && packet.response.body.batch_upsert_conversation_setting_ext_info_body != null && packet.response.body.batch_upsert_conversation_setting_ext_info_body.status != null && packet.response.body.batch_upsert_conversation_setting_ext_info_body.status.intValue() == ConversationOperationStatus.OP_SUCCEED.getValue() && packet.response.body.batch_upsert_conversation_setting_ext_info_body.success_setting_infos != null) {
        valid = true;
     } else {
        valid = false;
     }

     return valid;
  }

  @Override
  public void handleResponse(final ImPacket packet, final Runnable runnable) {
     final boolean success;
     // The packet must be a response as well as valid; anything else takes the failure path and is
     // delivered as-is through deliverAndRun.
     if (packet.isResponse() && this.isValidResponse(packet)) {
        success = true;
     } else {
        success = false;
     }

     final List<ConversationSettingInfo> settingInfos;
     if (success) {
        settingInfos = packet.response.body.batch_upsert_conversation_setting_ext_info_body.success_setting_infos;
     } else {
        settingInfos = null;
     }

     final List<Long> failedIds;
     if (success) {
        failedIds = packet.response.body.batch_upsert_conversation_setting_ext_info_body.fail_conversation_short_ids;
     } else {
        failedIds = null;
     }

     // On the main thread, a success is applied on the task executor and finished in its callback.
     // Off the main thread, it is applied on the current thread and finished through
     // HandlerCenter. Either way, finishUpsert and deliverAndRun never run on the thread that
     // applies the settings.
     if (ThreadUtils.isMainThread()) {
        if (success) {
           TaskExecutor.execute(new AsyncTask2<ArrayList<Conversation>>() {
              @Override
              public ArrayList<Conversation> onRun() {
                 if (settingInfos == null) {
                    throw new NullPointerException();
                 }

                 return BatchUpsertSettingExtRequest.this.applySettingInfos(settingInfos);
              }
           }, new TaskCallback() {
              public final void onResult(ArrayList<Conversation> conversations) {
                 if (runnable == null) {
                    throw new NullPointerException();
                 }

                 // A successful reply with no failed-id list throws here, so finishUpsert and the
                 // runnable never run for it.
                 if (failedIds == null) {
                    throw new NullPointerException();
                 }

                 BatchUpsertSettingExtRequest.this.finishUpsert(runnable, failedIds, conversations);
              }

              @Override
              public void onCallback(Object result) {
                 this.onResult((ArrayList<Conversation>) result);
              }
           });
        } else {
           if (runnable == null) {
              throw new NullPointerException();
           }

           this.deliverAndRun(packet, runnable);
        }
     } else if (success) {
        if (settingInfos == null) {
           throw new NullPointerException();
        }

        // Applied synchronously on this background thread, so cache and store writes finish before
        // finishUpsert is posted.
        final ArrayList<Conversation> conversations = this.applySettingInfos(settingInfos);
        HandlerCenter.getInstance().post(new Runnable() {
           @Override
           public final void run() {
              if (runnable == null) {
                 throw new NullPointerException();
              }

              if (failedIds == null) {
                 throw new NullPointerException();
              }

              BatchUpsertSettingExtRequest.this.finishUpsert(runnable, failedIds, conversations);
           }
        });
     } else {
        HandlerCenter.getInstance().post(new Runnable() {
           @Override
           public final void run() {
              if (runnable == null) {
                 throw new NullPointerException();
              }

              BatchUpsertSettingExtRequest.this.deliverAndRun(packet, runnable);
           }
        });
     }
  }

  /**
   * Reads conversations by id and rewrites their ext on a copy. It sets the in-box flag to "1" and
   * refreshes the notice value before upsertConversations sends them.
   */
  public static final class LoadConversationsTask implements AsyncTask2<ArrayList<Conversation>> {
     public final List<Long> ids;

     public LoadConversationsTask(List<Long> ids) {
        this.ids = ids;
     }

     @Override
     public ArrayList<Conversation> onRun() {
        ArrayList<Conversation> conversations = null;
        for (Long id : this.ids) {
           long conversationId = id.longValue();
           Conversation conversation = ConversationManager.getInstance().getConversationById(conversationId);
           // Ids with no conversation, or with no setting info, are skipped. If none remain, the
           // method returns null instead of an empty list.
           if (conversation != null && conversation.getSettingInfo() != null) {
              Map<String, String> ext = new HashMap<>(conversation.getSettingInfo().getExt());
              ext.put("a:s_is_in_box", String.valueOf(1));
              String notice = ext.get("a:show_msg_box_notice");
              Object[] args = new Object[]{System.currentTimeMillis() / 1000};
              // Whole seconds since the epoch, padded with zeros to ten digits; 42 seconds gives
              // "0000000042".
              String timestamp = String.format("%010d", Arrays.copyOf(args, args.length));
              // With a split limit of -1, element 1 is the text between the first and second
              // colon. So "0000000100:3" becomes the new timestamp plus ":3", and a missing or
              // empty notice gets ":0".
              if (notice != null && notice.length() != 0) {
                 // Keep the part after the first ":" and replace the timestamp before it.
                 String suffix = notice.split(":", -1)[1];
                 ext.put("a:show_msg_box_notice", timestamp + ":" + suffix);
              } else {
                 ext.put("a:show_msg_box_notice", timestamp + ":0");
              }

              // The modified copy replaces the ext on the setting object returned by the manager,
              // so the new values are visible through that conversation object.
              conversation.getSettingInfo().setExt(ext);
              if (conversations == null) {
                 conversations = new ArrayList<>();
              }

              conversations.add(conversation);
           }
        }
        return conversations;
     }
  }
}
