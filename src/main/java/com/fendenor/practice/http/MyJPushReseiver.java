/*
 * Receives the push SDK's broadcasts (actions prefixed cn.jpush.android.intent) and turns them
 * into app behavior. onReceive dispatches on the action. An arriving notification goes to
 * processCustomMessage, which reads the "type" field of the JSON extras, increments the matching
 * counter on the shared MsgSingleton.instance, posts that singleton on EventBus and sends a local
 * "MESSAGE" broadcast. An opened notification uses the same "type" field, together with the
 * identity string from SPUtils, to choose which activity to launch. badgeSum is instance state
 * written by both paths, and printBundle formats a Bundle's extras as text.
 */
package com.fendenor.practice.http;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.fendenor.practice.model.event.MainFragEvent;
import com.fendenor.practice.model.single.MsgSingleton;
import com.fendenor.practice.ui.activity.MainActivity;
import com.fendenor.practice.ui.activity.MyVideoActivity;
import com.fendenor.practice.ui.activity.TeHomeWorkAct;
import com.fendenor.practice.utils.SPUtils;

import java.util.Iterator;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyJPushReseiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";
    /**
     * Set to the number of top-level keys in the last parsed extras JSON; for example
     * {"type":"3","id":"7"} gives 2.
     */
    private int badgeSum = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("AAA", "onReceive: " + intent.getAction());
        // Every branch runs inside this try, so a missing extras Bundle or any runtime failure is
        // printed and the broadcast is dropped instead of escaping onReceive.
        try {
            Bundle bundle = intent.getExtras();
            // The registration, message, rich-push and connection actions only read or log values
            // here; only NOTIFICATION_RECEIVED and NOTIFICATION_OPENED change state or start
            // activities.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.e("AAA", "onReceive: " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                // Counting and rebroadcasting happen when the notification arrives, not when it is
                // opened.
                processCustomMessage(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Intent intent1;
                String extra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
                String json = bundle.getString("cn.jpush.android.EXTRA");
                // An empty or missing extras string means nothing is launched for the opened
                // notification.
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject json2 = new JSONObject(json);
                        badgeSum = json2.length();
                        // "{}" parses but has no keys, so it also launches nothing.
                        if (json2.length() > 0) {
                            // optString returns "" when "type" is absent, so such payloads reach
                            // the default branch instead of failing the switch.
                            String type = json2.optString("type");
                            switch (type) {
                                case "1":
                                    // Type "1" opens the homework screen only when the stored
                                    // identity is "2"; with any other identity the tap does
                                    // nothing.
                                    if ("2".equals(SPUtils.getIdentify())) {
                                        intent1 = new Intent(context, TeHomeWorkAct.class);
                                        intent1.putExtras(bundle);
                                        // NEW_TASK is required to start an activity from a
                                        // receiver's non-Activity context; CLEAR_TOP reuses an
                                        // existing instance of the target in the task and finishes
                                        // the activities above it.
                                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                                Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        context.startActivity(intent1);
                                    }
                                    break;
                                case "2":
                                    // Type "2" follows the same pattern as type "1" but requires
                                    // identity "4" and adds the int extra type=2 alongside the
                                    // original push extras.
                                    if ("4".equals(SPUtils.getIdentify())) {
                                        intent1 = new Intent(context, MyVideoActivity.class);
                                        intent1.putExtra("type", 2);
                                        intent1.putExtras(bundle);
                                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                                Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        context.startActivity(intent1);
                                    }
                                    break;
                                case "3":
                                case "4":
                                case "5":
                                case "6":
                                case "7":
                                case "8":
                                case "9":
                                case "10":
                                case "11":
                                    // Types "3" to "11" and unrecognised types take identical
                                    // steps: open MainActivity with index 3 and the push extras,
                                    // then post a MainFragEvent with index 2 to subscribers
                                    // registered on EventBus.
                                    intent1 = new Intent(context, MainActivity.class);
                                    intent1.putExtras(bundle);
                                    intent1.putExtra("index", 3);
                                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    context.startActivity(intent1);
                                    MainFragEvent event = new MainFragEvent();
                                    event.setIndex(2);
                                    EventBus.getDefault().post(event);
                                    break;
                                default:
                                    intent1 = new Intent(context, MainActivity.class);
                                    intent1.putExtras(bundle);
                                    intent1.putExtra("index", 3);
                                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    context.startActivity(intent1);
                                    MainFragEvent event1 = new MainFragEvent();
                                    event1.setIndex(2);
                                    EventBus.getDefault().post(event1);
                                    break;
                            }
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one "\nkey:..., value:..." line per extra, reading the notification id as an int
        // and the connection flag as a boolean and every other key through the generic get.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty extras string is skipped entirely; otherwise each JSON key becomes its
                // own line, so {"type":"3"} yields "key:cn.jpush.android.EXTRA, value: [type -
                // 3]". Unparsable JSON adds nothing for this key.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }


    /**
     * Reads the message and extras strings from the bundle and always ends by sending a local
     * broadcast with action "MESSAGE" carrying KEY_MESSAGE; KEY_EXTRAS is added only for a
     * non-empty JSON object.
     */
    private void processCustomMessage(Context context, Bundle bundle) {
        String message = bundle.getString("cn.jpush.android.MESSAGE");
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Intent msgIntent = new Intent("MESSAGE");
        msgIntent.putExtra("KEY_MESSAGE", message);
        if (!TextUtils.isEmpty(extras)) {
            try {
                JSONObject extraJson = new JSONObject(extras);
                badgeSum = extraJson.length();
                // For example, extras {"type":"3"} increments badge3, posts the singleton and
                // attaches KEY_EXTRAS. {"type":"x"} or a missing type increments badge0. "{}"
                // instead clears the launcher badge count through ShortcutBadger.
                if (extraJson.length() > 0) {
                    String type = extraJson.optString("type");
                    switch (type) {
                        case "1":
                            MsgSingleton.instance.badge1++;
                            // Types "1" and "2" also set checkMine; the other types only increment
                            // their counter.
                            MsgSingleton.instance.checkMine = true;
                            break;
                        case "2":
                            MsgSingleton.instance.badge2++;
                            MsgSingleton.instance.checkMine = true;
                            break;
                        case "3":
                            MsgSingleton.instance.badge3++;
                            break;
                        case "4":
                            MsgSingleton.instance.badge4++;
                            break;
                        case "5":
                            MsgSingleton.instance.badge5++;
                            break;
                        case "6":
                            MsgSingleton.instance.badge6++;
                            break;
                        case "7":
                            MsgSingleton.instance.badge7++;
                            break;
                        case "8":
                            MsgSingleton.instance.badge8++;
                            break;
                        case "9":
                            MsgSingleton.instance.badge9++;
                            break;
                        case "10":
                            MsgSingleton.instance.badge10++;
                            break;
                        case "11":
                            MsgSingleton.instance.badge11++;
                            break;
                        default:
                            MsgSingleton.instance.badge0++;
                            break;
                    }
                    // Subscribers receive the same MsgSingleton instance object, so they see the
                    // counters as just updated.
                    EventBus.getDefault().post(MsgSingleton.instance);
                    msgIntent.putExtra("KEY_EXTRAS", extras);
                } else {
                    ShortcutBadger.removeCount(context);
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

        }
        // Sent through LocalBroadcastManager, so only receivers registered with it inside this app
        // process get it.
        LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
    }

}
