/*
 * Wraps the app's server and account calls in static methods that report back through
 * OnResponseListener. Most methods put their parameters into a HashMap, turn it into a body with
 * getRequestBody, and pass the Retrofit call to request or requestArray. Those enqueue the call
 * and hand the reply to dealResponse or dealArrayResponse, which read a JSON envelope of code,
 * message and content: code 100 counts as success, and every other outcome goes to onError with a
 * string code. Account methods instead adapt TrackManager callbacks to the same listener.
 * Favourites and ring lists are also mirrored in SharedPreferences through AppPrefs; those local
 * writes happen on the calling thread, without waiting for the server reply.
 */
package com.qg.music.wanneng.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.qg.music.wanneng.MyApplication;
import com.qg.music.wanneng.bean.ADConfigInfo;
import com.qg.music.wanneng.bean.AudioHistoryData;
import com.qg.music.wanneng.bean.ImageListBean;
import com.qg.music.wanneng.bean.LoginNewBean;
import com.qg.music.wanneng.bean.MediaDetailsInfo;
import com.qg.music.wanneng.bean.MusicBean;
import com.qg.music.wanneng.bean.MusicCategory;
import com.qg.music.wanneng.bean.MusicListBean;
import com.qg.music.wanneng.bean.OrderInofBean;
import com.qg.music.wanneng.bean.RingListDetails;
import com.qg.music.wanneng.bean.UploadFileResult;
import com.qg.music.wanneng.bean.UserInfo;
import com.qg.music.wanneng.bean.VideoHistoryData;
import com.qg.music.wanneng.bean.VideoListBean;
import com.qg.music.wanneng.net.interceptors.OnResponseListener;
import com.svkj.lib_trackz.TrackManager;
import com.svkj.lib_trackz.bean.MemberBean;
import com.svkj.lib_trackz.bean.UserBean;
import com.svkj.lib_trackz.bean.WxLoginBean;
import com.svkj.lib_trackz.callback.OnTrackListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.AppPrefs;
import app.util.AppUtils2;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every member is static and the class keeps no fields beyond its constants; shared data lives in
 * MyApplication, AppPrefs and the preference files written here.
 */
public class ServerApi {

  /**
   * Passed to onError as the text "-3" when the call fails in transport and no HTTP response
   * arrives.
   */
  public static final int API_NET_ERROR = -3;
  /**
   * Passed as "-2" when the HTTP status is not 200 or when the body cannot be read or parsed.
   */
  public static final int API_RESULT_ERROR = -2;
  /**
   * Envelope code that marks success; any other code in a 200 reply goes to onError as text, so a
   * code of 0 arrives as "0".
   */
  public static final int SUCCESS_CODE = 100;

  public static void addMusicToRingList(String resId, String ringtoneId, OnResponseListener listener) {
    HashMap<String, Object> hashMap = new HashMap<>();
    hashMap.put("resId", resId);
    hashMap.put("ringtoneId", ringtoneId);
    // No parse class is given, so a successful reply reaches onSuccess as null.
    request(Net.api().addMusicToRingList(getRequestBody(hashMap)), listener, null);
  }

  /**
   * operationType is 0 to add and 1 to remove. resourcesType is 2 only for type 2 and 1 for any
   * other type, so types 0 and 1 both send 1. Example: adding with type 0 sends operationType 0
   * and resourcesType 1.
   */
  public static void addOperation(String resId, boolean addOrRemove, int type, OnResponseListener listener) {
    HashMap<String, Object> map = new HashMap<>();
    map.put("operationType", addOrRemove ? 0 : 1);
    map.put("resourcesType", type == 2 ? 2 : 1);
    map.put("resId", resId);
    request(Net.api().addOperation(getRequestBody(map)), listener, null);
  }

  /**
   * Sends the same request as the String overload, but first updates the locally stored music
   * collection, so readers of AppPrefs see the change before the server answers.
   */
  public static void addOperation(MusicBean bean, boolean addOrRemove, int type, OnResponseListener listener) {
    HashMap<String, Object> map = new HashMap<>();
    map.put("operationType", addOrRemove ? 0 : 1);
    map.put("resourcesType", type == 2 ? 2 : 1);
    map.put("resId", bean.getId());

    List<MusicBean> list = AppPrefs.getMusicCollection(MyApplication.getInstance());
    // position stays -1 when no stored item has the same id.
    int position = -1;
    for (int i = 0; i < list.size(); i++) {
      if (list.get(i).getId().equals(bean.getId())) {
        position = i;
        break;
      }
    }
    // Adding an id that is already stored replaces that entry in place, so each id appears at most
    // once. Removing an absent id leaves the list unchanged.
    if (addOrRemove) {
      if (position != -1) {
        list.set(position, bean);
      } else {
        list.add(bean);
      }
    } else {
      if (position != -1) {
        list.remove(position);
      }
    }
    // Store the updated music collection locally
    Context context = MyApplication.getInstance();
    AudioHistoryData data = new AudioHistoryData();
    data.list = list;
    // Mode 0 is Context.MODE_PRIVATE. commit writes synchronously, so the list is stored before
    // the request is enqueued, and the local change stays even if the server call later fails.
    SharedPreferences.Editor editor = context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", 0).edit();
    for (int i = 0; i < list.size(); i++) {
      Log.d("saveMusicCollectList", "getMusicCollectList: " + list.get(i).toString());
    }
    editor.putString("musicCollectList", AppUtils2.toJson(data));
    editor.commit();
    // The map is serialised only now, after the local save, and the reply carries no typed
    // payload.
    request(Net.api().addOperation(getRequestBody(map)), listener, null);
  }

  /**
   * Works like the MusicBean overload, but for MediaDetailsInfo items; the list is stored under
   * wallpaperCollectList in the same preference file instead of musicCollectList.
   */
  public static void addOperation(MediaDetailsInfo bean, boolean addOrRemove, int type, OnResponseListener listener) {
    HashMap<String, Object> map = new HashMap<>();
    map.put("operationType", addOrRemove ? 0 : 1);
    map.put("resourcesType", type == 2 ? 2 : 1);
    map.put("resId", bean.getId());

    ArrayList<MediaDetailsInfo> list = AppPrefs.getWallpaperCollection(MyApplication.getInstance());
    int position = -1;
    for (int i = 0; i < list.size(); i++) {
      if (list.get(i).getId().equals(bean.getId())) {
        position = i;
        break;
      }
    }
    // Applies the same rule as the music list: replace on a repeated add, append otherwise, and
    // ignore the removal of an absent id.
    if (addOrRemove) {
      if (position != -1) {
        list.set(position, bean);
      } else {
        list.add(bean);
      }
    } else {
      if (position != -1) {
        list.remove(position);
      }
    }
    // Store the updated wallpaper collection locally
    Context context = MyApplication.getInstance();
    VideoHistoryData data = new VideoHistoryData();
    data.list = list;
    SharedPreferences.Editor editor = context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", 0).edit();
    for (int i = 0; i < list.size(); i++) {
      Log.d("saveMusicCollectList", "getMusicCollectList: " + list.get(i).toString());
    }
    editor.putString("wallpaperCollectList", AppUtils2.toJson(data));
    editor.commit();
    request(Net.api().addOperation(getRequestBody(map)), listener, null);
  }

  /**
   * Creates a ring list only on the device: no request is sent. onSuccess(null) runs synchronously
   * before the method returns, so the listener must not be null. The passed object is changed in
   * place when it receives its id.
   */
  public static void createRingList(RingListDetails details, OnResponseListener onResponseListener) {
    List<RingListDetails> list = AppPrefs.getRingDetailsList(MyApplication.getInstance());
    int size = maxRingListId(list);
    // The new id is the largest numeric id stored plus one, so ids stay unique after deletions.
    ++size;
    // Example: stored ids "1", "3" and "x" give a maximum of 3, so the new list gets id "4". An
    // empty store gives 0, so the first list gets id "1".
    details.setId("" + size);
    list.add(details);
    AppPrefs.saveRingDetailsList(MyApplication.getInstance(), list);
    onResponseListener.onSuccess(null);
  }

  /**
   * Enqueues the server request and, without waiting for it, appends a local record with the next
   * numeric id. The local id is chosen here and is not read from the reply, and the record is kept
   * even if the request fails.
   */
  public static void createRingList(String ringtoneName, OnResponseListener listener) {
    HashMap<String, Object> hashMap = new HashMap<>();
    hashMap.put("ringtoneName", ringtoneName);
    request(Net.api().createRingList(getRequestBody(hashMap)), listener, null);
    List<RingListDetails> list = AppPrefs.getRingDetailsList(MyApplication.getInstance());
    RingListDetails details = new RingListDetails();
    details.setRingtoneName(ringtoneName);
    details.setId("" + (maxRingListId(list)+1));
    list.add(details);
    AppPrefs.saveRingDetailsList(MyApplication.getInstance(), list);
  }

  /**
   * Returns the largest id that parses as an int, or 0 when the list is empty or no id parses. Ids
   * beyond int range also fail to parse and are skipped.
   */
  private static int maxRingListId(List<RingListDetails> list) {
    int max = 0;
    for (int i = 0; i < list.size(); i++) {
      try {
        // Integer.parseInt throws NumberFormatException for null as well, so records without an id
        // are skipped the same way.
        max = Math.max(max, Integer.parseInt(list.get(i).getId()));
      } catch (NumberFormatException e) {
        // Non-numeric ids cannot clash with generated ones.
      }
    }
    return max;
  }

  /**
   * Parses a reply whose content is a JSON array and passes the JSONArray itself rather than a
   * typed object. The listener must not be null. Because the catch takes any Exception, an
   * exception thrown from within the listener's onSuccess is also caught and reported as a "-2"
   * error.
   */
  private static void dealArrayResponse(final Response<ResponseBody> response, OnResponseListener listener) {
    try {
      if (response.code() == 200) {
        // An OkHttp ResponseBody can be read only once, so the text is kept in resp and parsed
        // from there.
        String resp = response.body().string();
        JSONObject obj = new JSONObject(resp);
        int code = obj.getInt("code");
        System.out.println("返回数据：" + obj.toString());
        if (code == SUCCESS_CODE) {
          if (obj.has("content")) {
            // getJSONArray throws when content is not an array; that lands in the catch as a "-2"
            // error with an empty message.
            listener.onSuccess(obj.getJSONArray("content"));
          } else {
            listener.onSuccess(null);
          }
        } else {
          // For a non-success code, content, if present, is passed as text in the third argument.
          // A missing message key throws and is reported as "-2" instead of the server's code.
          if (obj.has("content")) {
            listener.onError("" + code, obj.getString("message"), obj.getString("content"));
          } else {
            listener.onError("" + code, obj.getString("message"), null);
          }
        }
      } else {
        // For a non-200 status, the HTTP reason phrase is passed as the message.
        listener.onError("" + API_RESULT_ERROR, response.message(), null);
      }
    } catch (Exception e) {
      e.printStackTrace();
      listener.onError("" + API_RESULT_ERROR, "", null);
    }
  }

  /**
   * Typed counterpart for object replies. A null clazz means no payload is wanted, String.class
   * means the raw content text, and any other class is filled from the content JSON by
   * AppUtils2.fromJson. Only IOException and JSONException are caught, so other unchecked
   * exceptions, including ones thrown by the listener, are not turned into onError.
   */
  private static void dealResponse(Response<ResponseBody> response, OnResponseListener listener, Class clazz) {
    try {
      if (response.code() == 200) {
        String resp = response.body().string();
        JSONObject obj = new JSONObject(resp);
        int code = obj.getInt("code");
        System.out.println("返回数据：" + obj.toString());
        if (code == SUCCESS_CODE) {
          // A success without content, or with a null clazz, still calls onSuccess, with null.
          if (obj.has("content") && clazz != null) {
            System.out.println("返回对象：" + obj.getString("content"));
            if (clazz == String.class) {
              // optString returns text even when content is a JSON object or array, so String
              // callers receive the JSON source of that value.
              listener.onSuccess(obj.optString("content"));
            } else {
              listener.onSuccess(AppUtils2.fromJson(obj.optString("content"), clazz));
            }
          } else {
            listener.onSuccess(null);
          }
        } else {
          if (obj.has("content")) {
            listener.onError("" + code, obj.getString("message"), obj.getString("content"));
          } else {
            listener.onError("" + code, obj.getString("message"), null);
          }
        }
      } else {
        listener.onError("" + API_RESULT_ERROR, response.message(), null);
      }
    } catch (IOException e) {
      e.printStackTrace();
      listener.onError("" + API_RESULT_ERROR, "", null);
    } catch (JSONException je) {
      je.printStackTrace();
      listener.onError("" + API_RESULT_ERROR, "", null);
    }
  }

  /**
   * Enqueues the server delete and at once removes the matching local ring list. The preferences
   * are rewritten only when a record with that id was found.
   */
  public static void deleteRingListDetails(String id, OnResponseListener listener) {
    HashMap<String, Object> hashMap = new HashMap<>();
    hashMap.put("id", id);
    request(Net.api().deleteRingListDetails(getRequestBody(hashMap)), listener, null);
    List<RingListDetails> list = AppPrefs.getRingDetailsList(MyApplication.getInstance());
    int position = -1;
    for (int i = 0; i < list.size(); i++) {
      if (list.get(i).getId().equals(id)) {
        position = i;
        break;
      }
    }
    if (position != -1) {
      list.remove(position);
      AppPrefs.saveRingDetailsList(MyApplication.getInstance(), list);
    }
  }

  /**
   * Delegates to TrackManager.delInfo. Failures reach the listener with code "400" and the
   * library's message; success delivers null. A null listener is allowed.
   */
  public static void deleteUser(OnResponseListener onResponseListener) {
    TrackManager.getInstance().delInfo(new OnTrackListener<Void>() {
      @Override
      public void onFailure(String s) {
        if (onResponseListener != null) {
          onResponseListener.onError("400", s, null);
        }
      }

      @Override
      public void onSuccess(Void unused) {
        if (onResponseListener != null) {
          onResponseListener.onSuccess(null);
        }
      }
    });
  }

  /**
   * Goes through ConfigNet instead of Net, asks for the settings of this app's package name, and
   * parses them into ADConfigInfo.
   */
  public static void getBasicInfo(OnResponseListener listener) {
    Call<ResponseBody> call = ConfigNet.api().getBasicInfo("com.qg.music.wanneng");
    request(call, listener, ADConfigInfo.class);
  }

  public static void getBulletScreens(OnResponseListener listener) {
    Call<ResponseBody> call = Net.api().getBulletScreens();
    requestArray(call, listener);
  }

  /**
   * Pages through the items the user added (operationType 0), 12 per page. type only chooses the
   * class the content is parsed into: 0 for video, 1 for image, 2 for music. For any other type no
   * request is made and the listener is never called.
   */
  public static void getCollectionList(int type, int page, OnResponseListener listener) {
    HashMap<String, Object> map = new HashMap<>();
    map.put("operationType", 0);
    map.put("page", page);
    map.put("pageSize", 12);
    map.put("resourcesType", type == 2 ? 2 : 1);

    switch (type) {
      case 0:
        request(Net.api().getOperationList(getRequestBody(map)), listener, VideoListBean.class);
        break;
      case 1:
        request(Net.api().getOperationList(getRequestBody(map)), listener, ImageListBean.class);
        break;
      case 2:
        request(Net.api().getOperationList(getRequestBody(map)), listener, MusicListBean.class);
        break;
    }
  }

  /**
   * Builds a one-part multipart form whose part is named fileName and carries the file under its
   * own name. The part is always labelled image/png, whatever the file holds.
   */
  public static RequestBody getFileRequestBody(String fileName, File f) {
    RequestBody body = RequestBody.create(MediaType.parse("image/png"), f);
    MultipartBody.Builder builder = new MultipartBody.Builder();
    builder.setType(MultipartBody.FORM);
    builder.addFormDataPart(fileName, f.getName(), body);
    RequestBody formBody = builder.build();
    return formBody;
  }

  /**
   * Type 0 is parsed as a video list; every other type is parsed as an image list.
   */
  public static void getFirstHomeResourceListByType(int type, OnResponseListener listener) {
    Call<ResponseBody> call = Net.api().getFirstHomeResources(type);
    request(call, listener, type == 0 ? VideoListBean.class : ImageListBean.class);
  }

  /**
   * Sends channel, version code and package name through DataNet; the reply content comes back as
   * a raw String.
   */
  public static void getInitMode(OnResponseListener listener) {
    HashMap<String, Object> hashMap = new HashMap<>();
    hashMap.put("channel", AppUtils2.getChannelId("vivo") + "");
    hashMap.put("codeVersion", AppUtils2.getVersionCode(MyApplication.getInstance()));
    hashMap.put("packageName", AppUtils2.getPackageName(MyApplication.getInstance()));
    Call<ResponseBody> call = DataNet.api().getInitMode(getRequestBody(hashMap));
    request(call, listener, String.class);
  }

  /**
   * Adapts TrackManager.getMemberDetail. The MemberBean list goes straight to onSuccess, and
   * failures carry an empty code.
   */
  public static void getMemberDetail(OnResponseListener onResponseListener) {
    TrackManager.getInstance().getMemberDetail(new OnTrackListener<List<MemberBean>>() {
      @Override
      public void onFailure(String s) {
        if (onResponseListener != null) {
          onResponseListener.onError("", s, null);
        }
      }

      @Override
      public void onSuccess(List<MemberBean> memberBeans) {
        if (onResponseListener != null) {
          onResponseListener.onSuccess(memberBeans);
        }
      }
    });
  }

  /**
   * Asks for 10 items per page, unlike the 12 used by the resource lists.
   */
  public static void getMusic(int type, int page, OnResponseListener listener) {
    HashMap<String, Object> map = new HashMap<>();
    map.put("type", type);
    map.put("page", page);
    map.put("pageSize", 10);
    request(Net.api().getMusic(getRequestBody(map)), listener, MusicListBean.class);
  }

  public static void getRankMusicList(OnResponseListener listener) {
    request(Net.api().getRankMusicList(), listener, MusicCategory.class);
  }

  public static void getRecommendMusicList(OnResponseListener listener) {
    requestArray(Net.api().getRecommendMusicList(), listener);
  }

  /**
   * Serialises the map to JSON with AppUtils2.toJson and sends it with a text/plain UTF-8 media
   * type rather than application/json. Every map-based request in this class is built here.
   */
  public static RequestBody getRequestBody(HashMap<String, Object> map) {
    return RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), AppUtils2.toJson(map));
  }

  /**
   * Unlike getCollectionList, resourcesType is sent exactly as given, so 0, 1 and 2 each reach the
   * server. Any other value sends nothing and leaves the listener uncalled.
   */
  public static void getResourceListByCategoryId(int resourcesType, int page, int type, OnResponseListener listener) {
    HashMap<String, Object> map = new HashMap<>();
    map.put("type", type);
    map.put("page", page);
    map.put("pageSize", 12);
    map.put("resourcesType", resourcesType);

    switch (resourcesType) {
      case 0:
        request(Net.api().getResourceByCategoryId(getRequestBody(map)), listener, VideoListBean.class);
        break;
      case 1:
        request(Net.api().getResourceByCategoryId(getRequestBody(map)), listener, ImageListBean.class);
        break;
      case 2:
        request(Net.api().getResourceByCategoryId(getRequestBody(map)), listener, MusicListBean.class);
        break;
    }
  }

  /**
   * As in getFirstHomeResourceListByType, type 0 is parsed as videos and any other type as images.
   */
  public static void getResourceListByType(int type, OnResponseListener listener) {
    Call<ResponseBody> call = Net.api().getResourceList(type);
    request(call, listener, type == 0 ? VideoListBean.class : ImageListBean.class);
  }

  /**
   * Maps every type other than 2 to 1 and expects an array reply, delivered as a JSONArray.
   */
  public static void getResourcesBySearch(int resourceType, String content, OnResponseListener onResponseListener) {
    HashMap<String, Object> hashMap = new HashMap<>();
    hashMap.put("content", content);
    hashMap.put("resourcesType", resourceType == 2 ? resourceType : 1);
    requestArray(Net.api().searchResources(getRequestBody(hashMap)), onResponseListener);
  }

  public static void getRingList(OnResponseListener listener) {
    requestArray(Net.api().getRingList(), listener);
  }

  /**
   * Asks for 10 entries per page of the given ring list and parses them as MusicListBean.
   */
  public static void getRingListDetails(String id, int page, OnResponseListener listener) {
    HashMap<String, Object> hashMap = new HashMap<>();
    hashMap.put("ringtoneId", id);
    hashMap.put("page", page);
    hashMap.put("pageSize", 10);
    request(Net.api().getRingListDetails(getRequestBody(hashMap)), listener, MusicListBean.class);
  }

  public static void getSignMember(OnResponseListener onResponseListener) {
    Call<ResponseBody> call = Net.api().getSignMember();
    requestArray(call, onResponseListener);
  }

  public static void getSystemConfig(OnResponseListener listener) {
  }

  /**
   * type is sent unchanged as resourcesType and also chooses the parse class. Values outside 0 to
   * 2 send nothing.
   */
  public static void getUploadResources(int type, int page, OnResponseListener listener) {
    HashMap<String, Object> map = new HashMap<>();
    map.put("page", page);
    map.put("pageSize", 12);
    map.put("resourcesType", type);

    switch (type) {
      case 0:
        request(Net.api().getUploadResources(getRequestBody(map)), listener, VideoListBean.class);
        break;
      case 1:
        request(Net.api().getUploadResources(getRequestBody(map)), listener, ImageListBean.class);
        break;
      case 2:
        request(Net.api().getOperationList(getRequestBody(map)), listener, MusicListBean.class);
        break;
    }
  }

  /**
   * Converts the library's UserBean into the app's UserInfo by a JSON round trip, so only fields
   * with matching JSON names are carried over. The listener is called without a null check, so it
   * must not be null.
   */
  public static void getUserInfo(String id, OnResponseListener onResponseListener) {
    TrackManager.getInstance().getInfo(new OnTrackListener<UserBean>() {
      @Override
      public void onFailure(String s) {
        onResponseListener.onError("400", s + "", null);
      }

      @Override
      public void onSuccess(UserBean bean) {
        System.out.println("JDOE======获取用户信息：" + AppUtils2.toJson(bean));
        UserInfo userInfo = AppUtils2.fromJson(AppUtils2.toJson(bean), UserInfo.class);
        onResponseListener.onSuccess(userInfo);
      }
    });
  }

  /**
   * The library's string result goes to onSuccess; failures carry a null error code.
   */
  public static void getVerifyCode(String phone, OnResponseListener onResponseListener) {
    TrackManager.getInstance().getVerificationCode(phone, new OnTrackListener<String>() {
      @Override
      public void onFailure(String s) {
        if (onResponseListener != null) {
          onResponseListener.onError(null, s, null);
        }
      }

      @Override
      public void onSuccess(String s) {
        if (onResponseListener != null) {
          onResponseListener.onSuccess(s);
        }
      }
    });
  }

  /**
   * deviceId falls back in three steps. It uses MyApplication.defaultLabel when that is non-empty
   * and lacks the zero-filled pattern tested below, then the IMEI from AppUtils2 when non-empty,
   * and otherwise the random id kept by AppPrefs. phoneNo and position are sent empty, and the
   * reply is parsed into LoginNewBean.
   */
  public static void login(OnResponseListener listener) {
    HashMap<String, Object> hashMap = new HashMap<>();
    hashMap.put("channel", AppUtils2.getChannelId("vivo") + "");
    hashMap.put("codeVersion", AppUtils2.getVersionCode(MyApplication.getInstance()));
    if (!TextUtils.isEmpty(MyApplication.defaultLabel) && !MyApplication.defaultLabel.contains("00000000-0000-0000")) {
      hashMap.put("deviceId", MyApplication.defaultLabel);
    } else if (!TextUtils.isEmpty(AppUtils2.getImei(MyApplication.getInstance()))) {
      hashMap.put("deviceId", AppUtils2.getImei(MyApplication.getInstance()));
    } else {
      hashMap.put("deviceId", AppPrefs.getRandomId(MyApplication.getInstance()));
    }
    hashMap.put("phoneNo", "");
    hashMap.put("position", "");
    Call<ResponseBody> call = LoginNet.api().login(getRequestBody(hashMap));
    request(call, listener, LoginNewBean.class);
  }

  /**
   * Submits the phone number and code to TrackManager. On success it passes the Void result, which
   * can only be null.
   */
  public static void loginByPhone(String phone, String number, OnResponseListener onResponseListener) {
    TrackManager.getInstance().submitVerificationCode(phone, number, new OnTrackListener<Void>() {
      @Override
      public void onFailure(String s) {
        if (onResponseListener != null) {
          onResponseListener.onError(null, s, null);
        }
      }

      @Override
      public void onSuccess(Void unused) {
        if (onResponseListener != null) {
          onResponseListener.onSuccess(unused);
        }

      }
    });
  }

  /**
   * Uses the same deviceId fallback as login and sends the given value as phoneCode through
   * LoginNet.
   */
  public static void loginByPhone(String userId, OnResponseListener listener) {
    HashMap<String, Object> hashMap = new HashMap<>();
    hashMap.put("channel", AppUtils2.getChannelId("vivo") + "");
    if (!TextUtils.isEmpty(MyApplication.defaultLabel) && !MyApplication.defaultLabel.contains("00000000-0000-0000")) {
      hashMap.put("deviceId", MyApplication.defaultLabel);
    } else if (!TextUtils.isEmpty(AppUtils2.getImei(MyApplication.getInstance()))) {
      hashMap.put("deviceId", AppUtils2.getImei(MyApplication.getInstance()));
    } else {
      hashMap.put("deviceId", AppPrefs.getRandomId(MyApplication.getInstance()));
    }
    hashMap.put("phoneCode", userId);
    Call<ResponseBody> call = LoginNet.api().loginByPhone(getRequestBody(hashMap));
    request(call, listener, LoginNewBean.class);
  }

  /**
   * Adds channel and deviceId into the caller's own map before sending it, so the map passed in is
   * changed.
   */
  public static void loginByQQ(HashMap<String, Object> hashMap, OnResponseListener listener) {
    hashMap.put("channel", AppUtils2.getChannelId("vivo") + "");
    if (!TextUtils.isEmpty(MyApplication.defaultLabel) && !MyApplication.defaultLabel.contains("00000000-0000-0000")) {
      hashMap.put("deviceId", MyApplication.defaultLabel);
    } else if (!TextUtils.isEmpty(AppUtils2.getImei(MyApplication.getInstance()))) {
      hashMap.put("deviceId", AppUtils2.getImei(MyApplication.getInstance()));
    } else {
      hashMap.put("deviceId", AppPrefs.getRandomId(MyApplication.getInstance()));
    }
    Call<ResponseBody> call = LoginNet.api().loginByQQ(getRequestBody(hashMap));
    request(call, listener, LoginNewBean.class);
  }

  /**
   * Passes param to TrackManager.loginByWx and hands the WxLoginBean to onSuccess; failures carry
   * an empty code.
   */
  public static void loginByWx(int type, String param, OnResponseListener onResponseListener) {
    TrackManager.getInstance().loginByWx(param, new OnTrackListener<WxLoginBean>() {
      @Override
      public void onFailure(String s) {
        if (onResponseListener != null) {
          onResponseListener.onError("", s, null);
        }
      }

      @Override
      public void onSuccess(WxLoginBean bean) {
        if (onResponseListener != null) {
          onResponseListener.onSuccess(bean);
        }
      }
    });
  }

  /**
   * userValue is read from the app config stored by AppPrefs and sent as text. code is fixed at 1,
   * and oaid carries MyApplication.defaultLabel. The order reply is parsed into
   * OrderInofBean.OrderInfoBean.
   */
  public static void memberBuy(int payType, int userValue, int type, String tag, OnResponseListener listener) {
    HashMap<String, Object> hashMap = new HashMap<>();
    hashMap.put("cheapStatus", payType);
    hashMap.put("userValue", AppPrefs.getAppConfig(MyApplication.getInstance()).getValue() + "");
    hashMap.put("payType", userValue);
    hashMap.put("type", type);
    hashMap.put("firstSignPay", tag);
    hashMap.put("code", 1);
    hashMap.put("channel", AppUtils2.getChannelId("vivo"));

    hashMap.put("oaid", MyApplication.defaultLabel);

    Call<ResponseBody> call = Net.api().memberBuy(getRequestBody(hashMap));
    request(call, listener, OrderInofBean.OrderInfoBean.class);
  }

  /**
   * Has the same adapter shape as loginByPhone(phone, number), but calls
   * TrackManager.oneClickLogin.
   */
  public static void oneClickLogin(String phoneCode, OnResponseListener onResponseListener) {
    TrackManager.getInstance().oneClickLogin(phoneCode, new OnTrackListener<Void>() {
      @Override
      public void onFailure(String s) {
        if (onResponseListener != null) {
          onResponseListener.onError(null, s, null);
        }
      }

      @Override
      public void onSuccess(Void unused) {
        if (onResponseListener != null) {
          onResponseListener.onSuccess(unused);
        }
      }
    });
  }

  public static void postGame() {
    // Fire-and-forget: with a null listener, request never reads the reply.
    request(Net.api().postGoGame(AppPrefs.getUserId(MyApplication.getInstance())), null, null);
  }

  public static void postLife() {
  }

  /**
   * Fire-and-forget report through the same endpoint as addOperation, keyed by videoId.
   */
  public static void postOperation(String id, int operatorType, int type) {
    HashMap<String, Object> map = new HashMap<>();
    map.put("opeartionType", operatorType);
    map.put("resourcesType", type);
    map.put("videoId", id);
    Call<ResponseBody> call = Net.api().addOperation(getRequestBody(map));
    request(call, null, null);
  }

  /**
   * Sends the pay type without a listener, so neither the result nor a failure is reported.
   */
  public static void postPayType(int payType) {
    Call<ResponseBody> call = Net.api().postGoPayType(payType);
    request(call, null, null);
  }

  /**
   * Does nothing for a null or empty videoId; otherwise it reports the view without a listener.
   */
  public static void postServerWatch(String resourceType, String videoId) {
    if (TextUtils.isEmpty(videoId)) {
      return;
    }
    HashMap<String, Object> map = new HashMap<>();
    map.put("resourcesType", resourceType);
    map.put("videoId", videoId);
    Call<ResponseBody> call = Net.api().postServerWatch(getRequestBody(map));
    request(call, null, null);
  }

  /**
   * Enqueues the call asynchronously and returns at once. A transport failure becomes "-3" with a
   * fixed network-error message, and any HTTP response goes to dealResponse. A null listener is
   * allowed: both paths skip it, so the body is never parsed.
   */
  private static void request(Call<ResponseBody> call, OnResponseListener onResponseListener, Class clazz) {
    call.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        if (onResponseListener != null) {
          onResponseListener.onError("" + API_NET_ERROR, "网络错误", null);
        }
      }

      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (onResponseListener == null) {
          return;
        }
        dealResponse(response, onResponseListener, clazz);
      }
    });
  }

  /**
   * Array counterpart of request. The failure path checks the listener for null, while onResponse
   * passes it to dealArrayResponse as it is.
   */
  private static void requestArray(Call<ResponseBody> call, OnResponseListener onResponseListener) {
    call.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        if (onResponseListener != null) {
          onResponseListener.onError("" + API_NET_ERROR, "网络错误", null);
        }
      }

      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        dealArrayResponse(response, onResponseListener);
      }
    });
  }

  /**
   * No parse class is given, so success arrives as null.
   */
  public static void unregister(OnResponseListener listener) {
    Call<ResponseBody> call = Net.api().unregister();
    request(call, listener, null);
  }

  /**
   * Only id is always sent; path, name and description are added only when non-empty. The matching
   * local ring list, if any, is updated right after the request is enqueued, and the list is saved
   * even when no record matched.
   */
  public static void updateRingListDetails(String id, String path, String name, String des, OnResponseListener listener) {
    HashMap<String, Object> hashMap = new HashMap<>();
    hashMap.put("id", id);
    if (!TextUtils.isEmpty(path)) {
      hashMap.put("photoUrl", path);
    }
    if (!TextUtils.isEmpty(name)) {
      hashMap.put("ringtoneName", name);
    }
    if (!TextUtils.isEmpty(des)) {
      hashMap.put("desc", des);
    }
    Call<ResponseBody> call = Net.api().updateRingListDetails(getRequestBody(hashMap));
    request(call, listener, MusicListBean.class);
    List<RingListDetails> list = AppPrefs.getRingDetailsList(MyApplication.getInstance());
    RingListDetails ringListDetails = null;
    for (int i = 0; i < list.size(); i++) {
      if (list.get(i).getId().equals(id)) {
        ringListDetails = list.get(i);
        break;
      }
    }
    if (ringListDetails != null) {
      ringListDetails.setRingtoneName(name);
      ringListDetails.setPhotoUrl(path);
      ringListDetails.setDescription(des);
    }
    AppPrefs.saveRingDetailsList(MyApplication.getInstance(), list);
  }

  public static void uploadPicture(int type, File f, OnResponseListener listener) {
    RequestBody body = RequestBody.create(MediaType.parse(type == 0 ? "video/*" : "image/png"), f);
    MultipartBody.Builder builder;
    builder = new MultipartBody.Builder();
    builder.setType(MultipartBody.FORM);
    builder.addFormDataPart("file", f.getName(), body);
    builder.addFormDataPart("resourcesType", "" + type);
    MultipartBody requestBody = builder.build();
    Call<ResponseBody> call = Net.api().uploadFile(requestBody);
    request(call, listener, UploadFileResult.class);
  }

  /**
   * Sends the package name and returns the reply content as a raw String.
   */
  public static void userSign(String packageName, OnResponseListener onResponseListener) {
    HashMap<String, Object> hashMap = new HashMap<>();
    hashMap.put("packageName", packageName);
    Call<ResponseBody> call = Net.api().userSign(getRequestBody(hashMap));
    request(call, onResponseListener, String.class);
  }
}
