/*
 * Maps the camera module's three layout resource ids to their binding classes, and root-view tags
 * back to ids. It uses the same steps as the app module's mapper: resource id to local number, tag
 * equality check, then construction of the matching Impl class. Unknown ids give null or 0.
 * collectDependencies lists the base adapters mapper and the common library mapper, which this
 * module's bindings rely on.
 */
package com.xg.roomba.camera;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.camera.databinding.CameraActivityRemoteControlBindingImpl;
import com.xg.roomba.camera.databinding.CameraActivitySharePictureBindingImpl;
import com.xg.roomba.camera.databinding.CameraActivityShareVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, since SparseIntArray.get gives 0 for a missing key.
   */
  private static final int LAYOUT_CAMERAACTIVITYREMOTECONTROL = 1;

  private static final int LAYOUT_CAMERAACTIVITYSHAREPICTURE = 2;

  private static final int LAYOUT_CAMERAACTIVITYSHAREVIDEO = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_activity_remote_control, LAYOUT_CAMERAACTIVITYREMOTECONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_activity_share_picture, LAYOUT_CAMERAACTIVITYSHAREPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_activity_share_video, LAYOUT_CAMERAACTIVITYSHAREVIDEO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // 0 means the id is not one of this module's three layouts.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout's root without a tag is refused before any tag comparison.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CAMERAACTIVITYREMOTECONTROL: {
          // The tag and the resource id must name the same layout; on a mismatch the method throws
          // instead of returning a binding built for different views.
          if ("layout/camera_activity_remote_control_0".equals(tag)) {
            return new CameraActivityRemoteControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_activity_remote_control is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAACTIVITYSHAREPICTURE: {
          if ("layout/camera_activity_share_picture_0".equals(tag)) {
            return new CameraActivitySharePictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_activity_share_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAACTIVITYSHAREVIDEO: {
          if ("layout/camera_activity_share_video_0".equals(tag)) {
            return new CameraActivityShareVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_activity_share_video is invalid. Received: " + tag);
        }
      }
    }
    // Only unknown ids reach this line.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There are no cases here, so every known id with a tagged first view returns null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives 0, the same as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Only id 0 maps to a name; other ids give null.
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velrivik.lib.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Maps tag to resource id, the reverse of INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/camera_activity_remote_control_0", R.layout.camera_activity_remote_control);
      sKeys.put("layout/camera_activity_share_picture_0", R.layout.camera_activity_share_picture);
      sKeys.put("layout/camera_activity_share_video_0", R.layout.camera_activity_share_video);
    }
  }
}
