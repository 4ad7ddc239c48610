/*
 * Holds the screen's choices in fields set by the activity. release() turns them into teacher and
 * major strings, raises the releasing flag and starts a chain of asynchronous steps: cover upload,
 * video upload, then the publish request on the main thread. Each step checks releasing before
 * going on. cancelUpload clears the flag and cancels whichever of uploadTask or releaseRequest is
 * running, so a cancelled release stops at its next step. fail() clears the flag too, so only the
 * first error reaches the listener.
 */
package com.fendenor.practice.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.fendenor.practice.base.BaseVM;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.constant.StringConstants;
import com.fendenor.practice.http.UrlConstants;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.TeacherAndMajorBean;
import com.fendenor.practice.ui.activity.ParentSelectTeacherAct;
import com.fendenor.practice.utils.DateUtils;
import com.fendenor.practice.utils.FileUtil;
import com.fendenor.practice.utils.SPUtils;
import com.vondear.rxtool.view.RxToast;

import org.xutils.common.Callback;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * Releases a recorded video: the cover and the video go to the object storage (temporary
 * credentials from UrlConstants.OSS_GET_STS), then index/video/release_video publishes them with
 * the choices made on the screen. The stored identity picks what must be chosen: "3" (parent) a
 * child and a teacher, "4" (student) one or more teachers, "2" (teacher) a major.
 */
public class VideoSettingVM extends BaseVM {
    private final String vPath;
    private final String vCover;
    private OnUpdateListener listener;

    private int open = 0;           // 0 公开 1 私密
    private String video_uid;       // 视频所属用户
    /**
     * Sent as major_id when set; for a student, release() replaces it with the selected teachers'
     * majors.
     */
    private String major_id;
    /**
     * The teacher chosen in parent mode, sent as teacher_uid.
     */
    private String teacher_uid;
    private List<TeacherAndMajorBean> teacherList;

    /**
     * True from the start of a release until it fails or is cancelled; callbacks arriving while it
     * is false are dropped.
     */
    private volatile boolean releasing;
    /**
     * The put request now running; the video step replaces the cover step's task, so cancelUpload
     * always reaches the current one.
     */
    private OSSAsyncTask uploadTask;
    /**
     * The publish request; set back to null when it finishes, whatever the outcome.
     */
    private Callback.Cancelable releaseRequest;

    public VideoSettingVM(Activity activity, String vPath, String vCover) {
        super(activity);
        this.vPath = vPath;
        this.vCover = vCover;
    }

    public void setOnUpdateListener(OnUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * @param open 0 public, 1 private
     */
    public void onPublicChange(int open) {
        this.open = open;
    }

    public void setVideo_uid(String video_uid) {
        this.video_uid = video_uid;
    }

    public void setMajor_id(String major_id) {
        this.major_id = major_id;
    }

    public void setTeacher_uid(String teacher_uid) {
        this.teacher_uid = teacher_uid;
    }

    /**
     * The student's teachers; those marked selected when releasing receive the video.
     */
    public void setTeacherList(List<TeacherAndMajorBean> teacherList) {
        this.teacherList = teacherList;
    }

    /**
     * Parent mode: picks the chosen child's teacher; the answer comes back to the activity as
     * request 5.
     */
    public void selectTeacher() {
        if (TextUtils.isEmpty(video_uid)) {
            RxToast.normal("请先选择孩子");
            return;
        }
        Intent intent = new Intent(mActivity, ParentSelectTeacherAct.class);
        intent.putExtra("son_uid", video_uid);
        mActivity.startActivityForResult(intent, 5);
    }

    /**
     * Checks the choices, then uploads and publishes the video.
     */
    public void release() {
        // A second tap while a release runs is ignored.
        if (releasing) {
            return;
        }
        String teachers = null;
        // The default for identities that choose no teachers; the student case overwrites it.
        String majors = major_id;
        // Any identity other than the three below publishes with no check and no teachers.
        switch (SPUtils.getIdentify()) {
            case "3":
                if (TextUtils.isEmpty(video_uid)) {
                    RxToast.normal("请选择孩子");
                    return;
                }
                if (TextUtils.isEmpty(teacher_uid)) {
                    RxToast.normal("请选择老师");
                    return;
                }
                teachers = teacher_uid;
                break;
            case "4":
                // Each selected teacher with his major, in the same order, e.g. "7,9" and "2,5".
                StringBuilder uids = new StringBuilder();
                StringBuilder majorIds = new StringBuilder();
                if (teacherList != null) {
                    for (TeacherAndMajorBean bean : teacherList) {
                        if (bean.isSelected()) {
                            // A separator goes only between entries, so neither string has a
                            // leading or trailing comma.
                            if (uids.length() > 0) {
                                uids.append(",");
                                majorIds.append(",");
                            }
                            uids.append(bean.getUid());
                            majorIds.append(bean.getMajor_id());
                        }
                    }
                }
                if (uids.length() == 0) {
                    RxToast.normal("请选择提交老师");
                    return;
                }
                teachers = uids.toString();
                majors = majorIds.toString();
                break;
            case "2":
                if (TextUtils.isEmpty(major_id)) {
                    RxToast.normal("请选择专业");
                    return;
                }
                break;
            default:
                break;
        }
        // Set only after every check passes, so a rejected choice leaves the screen ready to try
        // again.
        releasing = true;
        if (listener != null) {
            listener.uploadStart();
        }
        upload(teachers, majors);
    }

    /**
     * Leaving the screen: stops the upload or the request; nothing is published.
     */
    public void cancelUpload() {
        // Cleared before cancelling, so callbacks already on their way see false and stop.
        releasing = false;
        if (uploadTask != null) {
            uploadTask.cancel();
            uploadTask = null;
        }
        if (releaseRequest != null) {
            releaseRequest.cancel();
            releaseRequest = null;
        }
    }

    /**
     * The screen is gone: cancels what runs and reports nothing more.
     */
    public void releaseUpload() {
        cancelUpload();
        // After this nothing reaches the activity, even from callbacks already queued, since each
        // reads listener and checks it for null.
        listener = null;
    }

    private void upload(final String teachers, final String majors) {
        // Connect and read timeouts of 15 s, with up to 2 retries for each object.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxErrorRetry(2);
        // A new client for each release; the credentials provider gets temporary keys from the STS
        // address rather than holding fixed ones.
        final OSS oss = new OSSClient(mActivity.getApplicationContext(), StringConstants.endpoint,
                new OSSAuthCredentialsProvider(UrlConstants.OSS_GET_STS), conf);
        Date now = DateUtils.getNewDate(new Date());
        // Keys are the local file names, placed under a folder named from the year and month that
        // DateUtils gives for now.
        final String dir = "lianle_App_video/" + DateUtils.yyyy(now) + "/" + DateUtils.MM(now) + "/";
        final String videoKey = dir + new File(vPath).getName();

        // The cover goes first; without a cover file the video is published without one.
        if (vCover != null && new File(vCover).exists()) {
            final String coverKey = dir + new File(vCover).getName();
            uploadTask = oss.asyncPutObject(new PutObjectRequest(StringConstants.bucketName, coverKey, vCover),
                    new UploadCallback() {
                        @Override
                        void onUploaded() {
                            // The cover's address is built from its key, not from the upload
                            // result, and carried on to the publish step.
                            uploadVideo(oss, videoKey, objectUrl(coverKey), teachers, majors);
                        }
                    });
        } else {
            // With no cover, the video upload starts at once on the calling thread, with an empty
            // cover address.
            uploadVideo(oss, videoKey, "", teachers, majors);
        }
    }

    private void uploadVideo(OSS oss, final String videoKey, final String coverUrl, final String teachers,
                             final String majors) {
        // The cover's success may arrive after a cancel.
        if (!releasing) {
            return;
        }
        PutObjectRequest put = new PutObjectRequest(StringConstants.bucketName, videoKey, vPath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Reads listener once, so releaseUpload clearing it between the check and the call
                // does no harm.
                OnUpdateListener l = listener;
                if (releasing && l != null) {
                    l.uploading(currentSize, totalSize);
                }
            }
        });
        uploadTask = oss.asyncPutObject(put, new UploadCallback() {
            @Override
            void onUploaded() {
                // The upload callback runs on the SDK's thread; the publish step is moved to the
                // main thread, where it uses mActivity.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        releaseVideo(objectUrl(videoKey), coverUrl, teachers, majors);
                    }
                });
            }
        });
    }

    private void releaseVideo(String videoUrl, String coverUrl, String teachers, String majors) {
        // A cancel between the upload and this posted runnable stops the publish here.
        if (!releasing) {
            return;
        }
        XUtils.Builder builder = new XUtils.Builder()
                .addUrl(UrlConstants.UPLOAD_VIDEO_STUDENT)
                .addParamenter("video_uid", video_uid)
                .addParamenter("video_url", videoUrl)
                .addParamenter("cover", coverUrl)
                .addParamenter("vtime", FileUtil.getDuringTime(vPath))
                .addParamenter("open", open);
        // Empty values are left out. A parent or an unknown identity sends a major only if
        // major_id was set, and a teacher never sends teacher_uid.
        if (!TextUtils.isEmpty(majors)) {
            builder.addParamenter("major_id", majors);
        }
        if (!TextUtils.isEmpty(teachers)) {
            builder.addParamenter("teacher_uid", teachers);
        }
        releaseRequest = builder.build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {
            }

            @Override
            protected void onLoadSuccess(String msg, String data) {
                // Cleared first, so nothing later can report a failure for a finished release.
                releasing = false;
                // Released: the recording is no longer offered for a new try.
                SPUtils.addVideoCache(null);
                RxToast.normal("发布成功");
                mActivity.finish();
            }

            @Override
            protected void onFaild(String code, String msg) {
                // Server refusals and transport errors end the release the same way, with msg as
                // the reason.
                fail(msg);
            }

            @Override
            protected void onLoadError(String msg) {
                fail(msg);
            }

            @Override
            protected void onLoadFinished() {
                // Runs after success or failure, so a later cancelUpload has no request left to
                // cancel.
                releaseRequest = null;
            }
        });
    }

    private void fail(String msg) {
        // A failure after a cancel, or a second failure in the same release, is not reported.
        if (!releasing) {
            return;
        }
        releasing = false;
        OnUpdateListener l = listener;
        if (l != null) {
            l.uploadFalid(msg);
        }
    }

    /**
     * The object's address at the bucket's host on the endpoint, e.g.
     * http://bucket.oss.example/a/b.mp4.
     */
    private static String objectUrl(String key) {
        // Only the endpoint's scheme and host are used, with the bucket name put in front of the
        // host.
        Uri endpoint = Uri.parse(StringConstants.endpoint);
        return endpoint.getScheme() + "://" + StringConstants.bucketName + "." + endpoint.getHost() + "/" + key;
    }

    /**
     * Calls onUploaded when the object is stored; reports a failure otherwise.
     */
    private abstract class UploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

        abstract void onUploaded();

        @Override
        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
            // A success after a cancel is dropped, so no next step starts.
            if (releasing) {
                onUploaded();
            }
        }

        @Override
        public void onFailure(PutObjectRequest request, ClientException clientException,
                              ServiceException serviceException) {
            // A client-side error carries a message; otherwise the service error's code is shown.
            // fail() drops either once the release is no longer running.
            fail(clientException != null ? "上传失败：" + clientException.getMessage()
                    : "上传失败：" + serviceException.getErrorCode());
        }
    }

    public interface OnUpdateListener {
        /**
         * Progress of the video upload, not on the main thread.
         */
        void uploading(long uploadedSize, long totalSize);

        void uploadStart();

        void play();

        /**
         * The release failed; msg is the reason. Not necessarily on the main thread.
         */
        void uploadFalid(String msg);
    }
}
