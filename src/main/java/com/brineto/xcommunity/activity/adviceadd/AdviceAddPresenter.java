/*
 * Drives the add-advice form: it loads the user's default address and the category list, uploads
 * the chosen images one at a time, then posts the advice. Each network call shows the view's
 * loading state and reports a failure through showMessage. Images follow a fixed chain:
 * loadUploadToken hands the token to the view's uploadImages, and startUpload resets the shared
 * upload fields and starts the first image. Each completion then appends the returned key and
 * either starts the next image or, after the last, calls the view's submitAdvice with the joined
 * keys. The upload fields are shared, so only one run may be in progress at a time.
 */
package com.brineto.xcommunity.activity.adviceadd;

import com.brineto.xcommunity.base.ApiService;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.util.ImagePathKeyGenerator;
import com.brineto.xcommunity.util.LogUtil;
import com.brineto.xcommunity.net.ResultSubscriber;
import com.brineto.xcommunity.net.RetrofitClient;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdviceAddPresenter extends BasePresenter<AddAdviceContract.AddAdviceView> {
    /**
     * Raw category records in server order, kept so that a position picked from the displayed
     * names maps back to its record; null until loadCategories succeeds.
     */
    private List<Map<String, Object>> categories;
    /**
     * One upload manager is reused for every image of every run.
     */
    UploadManager uploadManager = new UploadManager();
    /**
     * Position in imagePaths of the image being uploaded; startUpload resets it to 0.
     */
    private int uploadIndex;
    private List<String> imagePaths;
    private String uploadToken;
    /**
     * Keys returned so far in the current run, each followed by a comma.
     */
    private String uploadedKeys;

    public void loadDefaultAddress(String uid, String regionId) {
        getView().showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("action", "#selectDefaultAddress");
        params.put("uid", uid);
        params.put("uniacid", "1");
        params.put("regionid", regionId);
        subscribe(RetrofitClient.createService(ApiService.class).postForListQuery(params),
                new ResultSubscriber<List<Map<String, Object>>>() {
                    @Override
                    public void onSuccess(List<Map<String, Object>> data) {
                        getView().hideLoading();
                        // An empty list means the user has no default address, and the view is
                        // left unchanged.
                        if (data.size() > 0) {
                            //有默认地址
                            Map<String, Object> address = data.get(0);
                            // Only the first record is used; joining to "" turns a missing value
                            // into the text "null" instead of throwing.
                            getView().setAddress("" + address.get("id"), "" + address.get("address_result"));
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
        params.put("type", "3");
        subscribe(RetrofitClient.createService(ApiService.class).postForListQuery(params),
                new ResultSubscriber<List<Map<String, Object>>>() {
                    @Override
                    public void onSuccess(List<Map<String, Object>> data) {
                        getView().hideLoading();
                        // The raw list and the displayed names share one order, so name i belongs
                        // to record i of getCategories.
                        categories = data;
                        List<String> displayCategories = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            displayCategories.add(data.get(i).get("name").toString());
                        }
                        getView().showServiceTypes(displayCategories);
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

    public void submitAdvice(String uid, String cid, String regionId, String content, String addressId, String images) {
        getView().showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("action", "#insertReport");
        params.put("uniacid", "1");
        params.put("type", "2");
        params.put("regionid", regionId);
        params.put("cid", cid);
        params.put("content", content);
        params.put("addressid", addressId);
        params.put("uid", uid);
        // With null images the request carries no image field at all.
        if (images != null) {
            params.put("image", images);
        }
        subscribe(RetrofitClient.createService(ApiService.class).postData(params),
                new ResultSubscriber<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Only the exact reply "ok" counts as success; any other text is shown as
                        // an error and the form stays open.
                        if ("ok".equals(s)) {
                            //提交成功
                            getView().onAddSuccess();
                        } else {
                            //处理失败
                            getView().showMessage("网络错误请稍后重试～");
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

    public void loadUploadToken() {
        getView().showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("action", "#getUploadToken");
        params.put("project", "lanniu");
        subscribe(RetrofitClient.createService(ApiService.class).postCommonData(params),
                new ResultSubscriber<String>() {
                    @Override
                    public void onSuccess(String s) {
                       // Loading stays visible here, because the upload chain that follows
                       // continues the same busy state; the completion handler hides it if an
                       // upload fails.
                       getView().uploadImages(s);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().hideLoading();
                        getView().showMessage("网络错误请稍后重试～～");
                    }
                });
    }

    public void startUpload(String uploadToken,
                            List<String> imagePaths) {
        // The run starts at the first path; imagePaths must hold at least one entry, since the
        // last image is found by index == size - 1.
        this.uploadIndex = 0;
        this.imagePaths = imagePaths;
        this.uploadToken = uploadToken;
        uploadNextImage();
    }

    private void uploadNextImage() {
        try {
            // The key comes from the path at uploadIndex. The next upload starts only from the
            // completion handler, so uploads never overlap and keys keep path order.
            String key = ImagePathKeyGenerator.generateKey(imagePaths.get(uploadIndex));
            uploadManager.put(key, null, uploadToken, new UploadCompletionHandler(), null);
        } catch (Exception exception) {

        }
    }

    // Uploads the images one after another and collects the returned keys, comma separated
    class UploadCompletionHandler implements UpCompletionHandler {
        @Override
        public void complete(String key, ResponseInfo info, JSONObject response) {
            // A failed upload brings no response: the run stops and the form stays open.
            if (response == null) {
                getView().hideLoading();
                getView().showMessage("网络错误请稍后重试～～");
                return;
            }
            try {
                // The first completion of a run clears keys left from an earlier run. It also
                // replaces the field's initial null, so the first append does not begin with
                // "null".
                if (uploadIndex == 0) {
                    uploadedKeys = "";
                }
                uploadedKeys += response.getString("key") + ",";
                LogUtil.log("response" + response.toString());
                // With two paths, keys "a" and "b" build "a,b,"; dropping the last character gives
                // "a,b" for the submit.
                if (uploadIndex == imagePaths.size() - 1) {
                    getView().submitAdvice(uploadedKeys.substring(0, uploadedKeys.length() - 1));
                } else {
                    uploadIndex++;
                    uploadNextImage();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
