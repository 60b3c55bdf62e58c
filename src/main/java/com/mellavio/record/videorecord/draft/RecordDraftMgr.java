package com.mellavio.record.videorecord.draft;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the parts recorded so far (a draft) between visits to the recorder, one draft per kind
 * of recording (e.g. 2 for short videos), in the app's preferences.
 */
public class RecordDraftMgr {
    private static final String PREFS = "record_draft";
    private static final String KEY_PREFIX = "last_draft_";

    private final SharedPreferences prefs;
    private final String key;

    public RecordDraftMgr(Context context, int kind) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        key = KEY_PREFIX + kind;
    }

    /** The stored draft, or null when there is none. */
    public RecordDraftInfo getLastDraftInfo() {
        String json = prefs.getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            RecordDraftInfo info = new RecordDraftInfo();
            info.setAspectRatio(object.optInt("aspectRatio"));
            info.setVideoOrientation(object.optInt("videoOrientation"));
            JSONArray parts = object.optJSONArray("parts");
            if (parts != null) {
                for (int i = 0; i < parts.length(); i++) {
                    RecordDraftInfo.RecordPart part = info.new RecordPart();
                    part.setPath(parts.getString(i));
                    info.getPartList().add(part);
                }
            }
            return info;
        } catch (JSONException e) {
            return null;
        }
    }

    public void saveLastDraft(RecordDraftInfo info) {
        JSONObject object = new JSONObject();
        try {
            object.put("aspectRatio", info.getAspectRatio());
            object.put("videoOrientation", info.getVideoOrientation());
            JSONArray parts = new JSONArray();
            for (RecordDraftInfo.RecordPart part : info.getPartList()) {
                parts.put(part.getPath());
            }
            object.put("parts", parts);
        } catch (JSONException e) {
            return;
        }
        prefs.edit().putString(key, object.toString()).apply();
    }

    /** Adds a recorded part to the draft, starting a draft when there is none. */
    public void saveLastPart(String path) {
        RecordDraftInfo info = getLastDraftInfo();
        if (info == null) {
            info = new RecordDraftInfo();
        }
        RecordDraftInfo.RecordPart part = info.new RecordPart();
        part.setPath(path);
        info.getPartList().add(part);
        saveLastDraft(info);
    }

    /** Removes the draft (its part files stay; callers delete them). */
    public void deleteLastRecordDraft() {
        prefs.edit().remove(key).apply();
    }
}
