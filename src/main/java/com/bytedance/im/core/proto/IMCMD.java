/*
 * Lists the command numbers used in requests and responses and maps between each constant and its
 * int. getValue returns the number fixed in each constant's constructor. fromValue goes back from
 * a number to a constant through a switch that names every constant once. ADAPTER is Wire's enum
 * adapter built from this class.
 */
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Command of a request or notify; the number goes in the cmd field of Request and Response. The
 * numbers must stay stable.
 */
public enum IMCMD implements WireEnum {
    /**
     * The value 0 goes to IMCMD_NOT_USED rather than to any named command.
     */
    IMCMD_NOT_USED(0),
    /**
     * By their names, the constants are grouped in hundreds per area: 100s send messages, 200s
     * fetch messages, 500s are notifies, 600s cover ack, read marks, recall and unread counts,
     * 700s handle conversations, 800s participants, 900 group managers, and 1000s configs and
     * client metrics.
     */
    SEND_MESSAGE(100),
    SEND_MESSAGE_P2P(101),
    GET_MESSAGES_BY_USER(200),
    GET_MESSAGES_BY_USER_INIT_V2(201),
    GET_MESSAGE_BY_INIT(202),
    GET_MESSAGES_BY_CONVERSATION(203),
    GET_MESSAGE_INFO_BY_SERVER_ID(204),
    GET_USER_MESSAGE(205),
    GET_CMD_MESSAGE(206),
    GET_RECENT_MESSAGE(207),
    GET_RECENT_STRANGER_MESSAGE(208),
    GET_STRANGER_MESSAGES_IN_CONVERSATION(209),
    GET_MESSAGE_INFO_BY_INDEX_V2_RANGE(210),
    /**
     * The numbers jump from 210 to 500 here, so 211 to 499 name no command and fromValue returns
     * null for them.
     */
    NEW_MSG_NOTIFY(500),
    NEW_P2P_MSG_NOTIFY(501),
    STRANGER_NEW_MSG_NOTIFY(502),
    CLIENT_ACK(600),
    MARK_CONVERSATION_READ_V3(601),
    RECALL_MESSAGE(602),
    MARK_STRANGER_CONVERSATION_READ(603),
    MARK_ALL_STRANGER_CONVERSATIONS_READ(604),
    UNREAD_COUNT_REPORT(605),
    GET_USER_CONVERSATION_LIST(700),
    GET_CONVERSATION_INFO_LIST_V2(701),
    GET_CONVERSATIONS_CHECKINFO_V2(702),
    UPSERT_CONVERSATION_CORE_EXT_INFO(703),
    UPSERT_CONVERSATION_SETTING_EXT_INFO(704),
    BATCH_UPSERT_CONVERSATION_SETTING_EXT_INFO(705),
    DELETE_ALL_STRANGER_CONVERSATIONS(706),
    GET_CONVERSATION_INFO_V2(707),
    CREATE_CONVERSATION_V2(708),
    GET_STRANGER_CONVERSATION_LIST(709),
    /**
     * Participant commands run from 800 to 806 with no gaps.
     */
    CONVERSATION_PARTICIPANTS_LIST(800),
    ADD_CONVERSATION_PARTICIPANTS(801),
    REMOVE_CONVERSATION_PARTICIPANTS(802),
    UPDATE_CONVERSATION_PARTICIPANT(803),
    BATCH_UPDATE_CONVERSATION_PARTICIPANT(804),
    GET_CONVERSATION_PARTICIPANTS_READ_INDEX_V3(805),
    BATCH_GAT_CONVERSATION_PARTICIPANTS_READINDEX(806),
    GROUP_MANAGER_INFO_GET(900),
    GET_CONFIGS(1000),
    REPORT_CLIENT_METRICS(1001);

    public static final ProtoAdapter<IMCMD> ADAPTER = ProtoAdapter.newEnumAdapter(IMCMD.class);
    /**
     * The number on the wire, set per constant. It does not depend on declaration order, so
     * reordering the constants changes nothing that is encoded.
     */
    public final int value;

    private IMCMD(int value) {
        this.value = value;
    }

    /**
     * Returns null for a number that names no value.
     */
    public static IMCMD fromValue(int value) {
        // Every case must match a constant above. A constant added without its case gets null back
        // here for its own number. For example, fromValue(701) returns
        // GET_CONVERSATION_INFO_LIST_V2, while fromValue(300) falls to default and returns null.
        switch (value) {
            case 0:
                return IMCMD_NOT_USED;
            case 100:
                return SEND_MESSAGE;
            case 101:
                return SEND_MESSAGE_P2P;
            case 200:
                return GET_MESSAGES_BY_USER;
            case 201:
                return GET_MESSAGES_BY_USER_INIT_V2;
            case 202:
                return GET_MESSAGE_BY_INIT;
            case 203:
                return GET_MESSAGES_BY_CONVERSATION;
            case 204:
                return GET_MESSAGE_INFO_BY_SERVER_ID;
            case 205:
                return GET_USER_MESSAGE;
            case 206:
                return GET_CMD_MESSAGE;
            case 207:
                return GET_RECENT_MESSAGE;
            case 208:
                return GET_RECENT_STRANGER_MESSAGE;
            case 209:
                return GET_STRANGER_MESSAGES_IN_CONVERSATION;
            case 210:
                return GET_MESSAGE_INFO_BY_INDEX_V2_RANGE;
            case 500:
                return NEW_MSG_NOTIFY;
            case 501:
                return NEW_P2P_MSG_NOTIFY;
            case 502:
                return STRANGER_NEW_MSG_NOTIFY;
            case 600:
                return CLIENT_ACK;
            case 601:
                return MARK_CONVERSATION_READ_V3;
            case 602:
                return RECALL_MESSAGE;
            case 603:
                return MARK_STRANGER_CONVERSATION_READ;
            case 604:
                return MARK_ALL_STRANGER_CONVERSATIONS_READ;
            case 605:
                return UNREAD_COUNT_REPORT;
            case 700:
                return GET_USER_CONVERSATION_LIST;
            case 701:
                return GET_CONVERSATION_INFO_LIST_V2;
            case 702:
                return GET_CONVERSATIONS_CHECKINFO_V2;
            case 703:
                return UPSERT_CONVERSATION_CORE_EXT_INFO;
            case 704:
                return UPSERT_CONVERSATION_SETTING_EXT_INFO;
            case 705:
                return BATCH_UPSERT_CONVERSATION_SETTING_EXT_INFO;
            case 706:
                return DELETE_ALL_STRANGER_CONVERSATIONS;
            case 707:
                return GET_CONVERSATION_INFO_V2;
            case 708:
                return CREATE_CONVERSATION_V2;
            case 709:
                return GET_STRANGER_CONVERSATION_LIST;
            case 800:
                return CONVERSATION_PARTICIPANTS_LIST;
            case 801:
                return ADD_CONVERSATION_PARTICIPANTS;
            case 802:
                return REMOVE_CONVERSATION_PARTICIPANTS;
            case 803:
                return UPDATE_CONVERSATION_PARTICIPANT;
            case 804:
                return BATCH_UPDATE_CONVERSATION_PARTICIPANT;
            case 805:
                return GET_CONVERSATION_PARTICIPANTS_READ_INDEX_V3;
            case 806:
                return BATCH_GAT_CONVERSATION_PARTICIPANTS_READINDEX;
            case 900:
                return GROUP_MANAGER_INFO_GET;
            case 1000:
                return GET_CONFIGS;
            case 1001:
                return REPORT_CLIENT_METRICS;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        // Returns the same number as the public value field, for code that sees the constant only
        // as a WireEnum.
        return this.value;
    }
}
