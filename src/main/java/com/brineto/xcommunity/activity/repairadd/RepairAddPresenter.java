/*
 * Drives the repair-request form. It fetches the user's default address and the repair category
 * list, submits the report, and uploads attached images. Each request first shows the view's
 * loading state and reports any failure with the same message. Images go through a fixed order:
 * fetchUploadToken hands a token to the view, then uploadImages sends the paths one at a time
 * through a single UploadManager. The completion handler advances a shared index until the last
 * path, then passes the comma-joined keys to the view's submitRepair, so the upload fields serve
 * one run at a time.
 */
package com.brineto.xcommunity.activity.repairadd;

import com.brineto.xcommunity.base.ApiService;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.net.ResultSubscriber;
import com.brineto.xcommunity.net.RetrofitClient;
import com.brineto.xcommunity.util.ImagePathKeyGenerator;
import com.brineto.xcommunity.util.LogUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RepairAddPresenter extends BasePresenter<RepairAddContract.RepairAddView> {

    /**
     * Raw category maps from the last successful loadCategories. It is null until then and keeps
     * the same order as the names sent to showTypes.
     */
    private List<Map<String, Object>> categories;


    public void loadDefaultAddress(String uid, String regionId) {
        getView().showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("action", "#selectDefaultAddress");
        params.put("uid", uid);
        params.put("uniacid", "1");
        params.put("regionid", regionId);
        subscribe(RetrofitClient
                .createService(ApiService.class)
                .postForListQuery(params), new ResultSubscriber<List<Map<String, Object>>>() {
            @Override
            public void onSuccess(List<Map<String, Object>> data) {
                getView().hideLoading();
                // Only the first returned address is used, and an empty list leaves the view's
                // address untouched. Values are turned into text with + "", so a missing key shows
                // as "null".
                if (data.size() > 0) {
                    Map<String, Object> address = data.get(0);
                    getView().setAddress(address.get("id") + "", address.get("address_result") + "");

                }
            }

            @Override
            public void onFailure(Throwable e) {
                getView().hideLoading();
                getView().showMessage("网络错误请稍后重试～～");
            }
        });

    }

    public void loadCategories() {
        getView().showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("action", "#selectCategory");
        params.put("uniacid", "1");
        params.put("type", "2");
        subscribe(RetrofitClient
                .createService(ApiService.class)
                .postForListQuery(params), new ResultSubscriber<List<Map<String, Object>>>() {
            @Override
            public void onSuccess(List<Map<String, Object>> data) {
                getView().hideLoading();
                // Kept so that a position chosen among the shown names can be looked up in
                // getCategories(), because both lists are built in one order.
                categories = data;
                List<String> types = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    Map<String, Object> category = data.get(i);
                    types.add(category.get("name").toString());
                }
                getView().showTypes(types);
            }

            @Override
            public void onFailure(Throwable e) {
                getView().hideLoading();
                getView().showMessage("网络错误请稍后重试～～");
            }
        });
    }

    public List<Map<String, Object>> getCategories() {
        return categories;
    }

    public void submitReport(String uid, String cid, String regionId, String repairContent, String addressId, String imageKey) {
        getView().showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("action", "#insertReport");
        params.put("uniacid", "1");
        params.put("type", "1");
        params.put("regionid", regionId);
        params.put("cid", cid);
        params.put("content", repairContent);
        params.put("addressid", addressId);
        params.put("uid", uid);
        // Without an image key, the image parameter is left out entirely rather than sent empty.
        if (imageKey != null) {
            params.put("image", imageKey);
        }

        subscribe(RetrofitClient
                .createService(ApiService.class)
                .postData(params), new ResultSubscriber<String>() {
            @Override
            public void onSuccess(String data) {
                // Only the exact reply "ok" counts as success. Any other text is shown as the
                // network error.
                if (data.equals("ok")) {
                    getView().onSubmitSuccess();
                } else {
                    getView().showMessage("网络错误请稍后重试～～");
                }
                getView().hideLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                getView().hideLoading();
                getView().showMessage("网络错误请稍后重试～～");
            }
        });
    }

    public void fetchUploadToken() {
        getView().showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("action", "#getUploadToken");
        params.put("project", "lanniu");
        subscribe(RetrofitClient
                .createService(ApiService.class)
                .postCommonData(params), new ResultSubscriber<String>() {
            @Override
            public void onSuccess(String data) {
                // Loading is not hidden here. It stays up while the view starts the uploads, and
                // the upload handler hides it if an upload fails.
                getView().uploadImages(data);

            }

            @Override
            public void onFailure(Throwable e) {
                getView().hideLoading();
                getView().showMessage("网络错误请稍后重试～～");
            }
        });
    }

    private String uploadToken;
    private List<String> imagePaths;
    /**
     * Position in imagePaths of the upload in flight. uploadImages resets it and only the
     * completion handler advances it.
     */
    private int currentImageIndex = 0;
    UploadManager uploadManager = new UploadManager();
    /**
     * Comma-terminated keys gathered during a run, for example "a,b," after two uploads.
     */
    private String uploadedKeys;

    // Uploads the images one after another; the returned keys are joined with commas.
    public void uploadImages(String token, List<String> images) {
        // The index is reset first so that a new run starts at the first path even if an earlier
        // run stopped midway.
        currentImageIndex = 0;
        imagePaths = images;
        uploadToken = token;
        uploadNextImage();
    }

    private void uploadNextImage() {
        try {
            // The key argument is null, and the key used later is read from each response's "key"
            // field. Only the handler starts the next upload, so uploads never overlap.
            uploadManager.put(ImagePathKeyGenerator.generateKey(imagePaths.get(currentImageIndex)), null, uploadToken, new ImageUploadHandler(), null);

        } catch (Exception e) {

        }
    }

    class ImageUploadHandler implements UpCompletionHandler {

        @Override
        public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
            // A failed upload brings no response: the run stops and the form stays open.
            if (jsonObject == null) {
                getView().hideLoading();
                getView().showMessage("网络错误请稍后重试～～");
                return;
            }
            try {
                // The first response of a run clears any keys left over from an earlier run.
                if (currentImageIndex == 0) {
                    uploadedKeys = "";
                }
                uploadedKeys = uploadedKeys + jsonObject.getString("key") + ",";

                LogUtil.debug("response" + jsonObject.toString());
                // After the last path the trailing comma is cut: keys a and b build "a,b,", and
                // submitRepair receives "a,b".
                if (currentImageIndex == imagePaths.size() - 1) {
                    getView().submitRepair(uploadedKeys.substring(0, uploadedKeys.length() - 1));
                } else {
                    currentImageIndex++;
                    uploadNextImage();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
