/*
 * Maps layout resource ids to binding classes, and tag strings back to layout ids, for a fixed set
 * of layouts. getDataBinder takes an inflated root view and a layout id, checks that the view's
 * tag names that same layout, then builds the matching binding; an id it does not know gives null.
 * getLayoutId is the reverse lookup from a tag string to a layout id, with 0 for a tag it does not
 * know. convertBrIdToString turns a numeric binding property id into its name by indexing the
 * InnerBrLookup table. The class keeps no instance state, so the methods can be called in any
 * order.
 */
package android.databinding;

import android.view.View;

/**
 * The binding framework calls this mapper through the DataBindingMapper base type. Each layout it
 * knows appears twice: once as a case keyed by layout id in getDataBinder, and once as a case
 * keyed by tag string in getLayoutId. The two must stay in step.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Does nothing, because every lookup uses only switch constants and the static key table.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Builds the binding for a single root view. Each case reads the view's tag and rejects a
   * missing or mismatched tag before it calls the binding constructor, so a binding is only
   * created for a view whose tag agrees with the requested layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout id with no case here skips every branch and reaches the null return at the end of
    // the method.
    switch(layoutId) {
        // Every case below follows the same three steps: read the tag, reject null, then require
        // the exact string "layout/<layout name>_0".
        case com.fendenor.practice.R.layout.act_like: {
          final Object tag = view.getTag();
          // A view with no tag at all fails here with a plain RuntimeException. A tag that is
          // present but wrong fails at the next check with IllegalArgumentException instead.
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          // equals is called on the literal, and the test is exact. For example, a tag of
          // "layout/act_message_0" passed with the act_like id fails this check, and the exception
          // message reports the tag it received.
          if(!"layout/act_like_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_like is invalid. Received: " + tag);
          }
          // The binding is only reached once both tag checks pass, and it receives the same
          // component and view that were passed in.
          return new com.fendenor.practice.databinding.ActLikeBinding(bindingComponent, view);
        }
        case com.fendenor.practice.R.layout.act_message: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/act_message_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_message is invalid. Received: " + tag);
          }
          return new com.fendenor.practice.databinding.ActMessageBinding(bindingComponent, view);
        }
        case com.fendenor.practice.R.layout.act_order_list: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/act_order_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_order_list is invalid. Received: " + tag);
          }
          return new com.fendenor.practice.databinding.ActOrderListBinding(bindingComponent, view);
        }
        case com.fendenor.practice.R.layout.act_parent_select_teacher: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/act_parent_select_teacher_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_parent_select_teacher is invalid. Received: " + tag);
          }
          return new com.fendenor.practice.databinding.ActParentSelectTeacherBinding(bindingComponent, view);
        }
        // Same pattern as the cases above. The expected literal here is "layout/act_personal_0",
        // so the tag must name exactly this layout.
        case com.fendenor.practice.R.layout.act_personal: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/act_personal_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_personal is invalid. Received: " + tag);
          }
          return new com.fendenor.practice.databinding.ActPersonalBinding(bindingComponent, view);
        }
        case com.fendenor.practice.R.layout.act_set_role: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/act_set_role_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_set_role is invalid. Received: " + tag);
          }
          return new com.fendenor.practice.databinding.ActSetRoleBinding(bindingComponent, view);
        }
        case com.fendenor.practice.R.layout.act_set_user_info: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/act_set_user_info_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_set_user_info is invalid. Received: " + tag);
          }
          return new com.fendenor.practice.databinding.ActSetUserInfoBinding(bindingComponent, view);
        }
        case com.fendenor.practice.R.layout.act_unedit_details: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/act_unedit_details_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_unedit_details is invalid. Received: " + tag);
          }
          return new com.fendenor.practice.databinding.ActUneditDetailsBinding(bindingComponent, view);
        }
        case com.fendenor.practice.R.layout.act_user_info: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/act_user_info_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_user_info is invalid. Received: " + tag);
          }
          return new com.fendenor.practice.databinding.ActUserInfoBinding(bindingComponent, view);
        }
        // Three of the verify layouts follow each other here, each with its own literal. A view
        // inflated from one of them fails the tag check of the others.
        case com.fendenor.practice.R.layout.act_verify_parent_info: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/act_verify_parent_info_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_verify_parent_info is invalid. Received: " + tag);
          }
          return new com.fendenor.practice.databinding.ActVerifyParentInfoBinding(bindingComponent, view);
        }
        case com.fendenor.practice.R.layout.act_verify_pay: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/act_verify_pay_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_verify_pay is invalid. Received: " + tag);
          }
          return new com.fendenor.practice.databinding.ActVerifyPayBinding(bindingComponent, view);
        }
        case com.fendenor.practice.R.layout.act_verify_student_info: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/act_verify_student_info_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_verify_student_info is invalid. Received: " + tag);
          }
          return new com.fendenor.practice.databinding.ActVerifyStudentInfoBinding(bindingComponent, view);
        }
        case com.fendenor.practice.R.layout.act_verify_teacher_info: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/act_verify_teacher_info_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_verify_teacher_info is invalid. Received: " + tag);
          }
          return new com.fendenor.practice.databinding.ActVerifyTeacherInfoBinding(bindingComponent, view);
        }
        case com.fendenor.practice.R.layout.act_video_setting_parent: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/act_video_setting_parent_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_video_setting_parent is invalid. Received: " + tag);
          }
          return new com.fendenor.practice.databinding.ActVideoSettingParentBinding(bindingComponent, view);
        }
        // The dialog layouts use the same tag rule as the activity layouts, so a dialog root view
        // needs its "layout/dialog_..._0" tag too.
        case com.fendenor.practice.R.layout.dialog_edit: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/dialog_edit_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_edit is invalid. Received: " + tag);
          }
          return new com.fendenor.practice.databinding.DialogEditBinding(bindingComponent, view);
        }
        case com.fendenor.practice.R.layout.dialog_sign: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/dialog_sign_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_sign is invalid. Received: " + tag);
          }
          return new com.fendenor.practice.databinding.DialogSignBinding(bindingComponent, view);
        }
        // The fragment layouts are checked the same way, with "layout/frag_inventory_0" expected
        // here.
        case com.fendenor.practice.R.layout.frag_inventory: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/frag_inventory_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for frag_inventory is invalid. Received: " + tag);
          }
          return new com.fendenor.practice.databinding.FragInventoryBinding(bindingComponent, view);
        }
        case com.fendenor.practice.R.layout.frag_message: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/frag_message_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for frag_message is invalid. Received: " + tag);
          }
          return new com.fendenor.practice.databinding.FragMessageBinding(bindingComponent, view);
        }
        // frag_message and frag_message_list are separate cases. Because the comparison is exact
        // equality, "layout/frag_message_0" does not satisfy this case even though its text is a
        // prefix of the expected tag's text.
        case com.fendenor.practice.R.layout.frag_message_list: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/frag_message_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for frag_message_list is invalid. Received: " + tag);
          }
          return new com.fendenor.practice.databinding.FragMessageListBinding(bindingComponent, view);
        }
        case com.fendenor.practice.R.layout.head_bannar: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/head_bannar_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for head_bannar is invalid. Received: " + tag);
          }
          return new com.fendenor.practice.databinding.HeadBannarBinding(bindingComponent, view);
        }
        // The item layouts go through the same tag check and produce their own binding types.
        case com.fendenor.practice.R.layout.item_major_class: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_major_class_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_major_class is invalid. Received: " + tag);
          }
          return new com.fendenor.practice.databinding.ItemMajorClassBinding(bindingComponent, view);
        }
        case com.fendenor.practice.R.layout.item_select_teacher: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_select_teacher_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_select_teacher is invalid. Received: " + tag);
          }
          return new com.fendenor.practice.databinding.ItemSelectTeacherBinding(bindingComponent, view);
        }
        case com.fendenor.practice.R.layout.item_teacher_major: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_teacher_major_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_teacher_major is invalid. Received: " + tag);
          }
          return new com.fendenor.practice.databinding.ItemTeacherMajorBinding(bindingComponent, view);
        }
        case com.fendenor.practice.R.layout.public_details: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/public_details_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for public_details is invalid. Received: " + tag);
          }
          return new com.fendenor.practice.databinding.PublicDetailsBinding(bindingComponent, view);
        }
        // view_titlebar and view_titlebar_skin are told apart only by their exact tag literals, so
        // each view must carry its own layout's tag.
        case com.fendenor.practice.R.layout.view_titlebar: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/view_titlebar_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for view_titlebar is invalid. Received: " + tag);
          }
          return new com.fendenor.practice.databinding.ViewTitlebarBinding(bindingComponent, view);
        }
        // Last known layout. Adding a layout means a new case here and a matching case in
        // getLayoutId.
        case com.fendenor.practice.R.layout.view_titlebar_skin: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/view_titlebar_skin_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for view_titlebar_skin is invalid. Received: " + tag);
          }
          return new com.fendenor.practice.databinding.ViewTitlebarSkinBinding(bindingComponent, view);
        }
    }
    // Reached only when layoutId matched no case. Callers get null rather than an exception for an
    // unknown layout.
    return null;
  }

  /**
   * Turns a tag such as "layout/dialog_sign_0" into the layout id that getDataBinder expects as
   * its layoutId argument. The two methods therefore share one set of tag strings.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 before the string switch, which would otherwise throw
    // NullPointerException on a null selector.
    if (tag == null) {
      return 0;
    }
    // A switch on String matches by content, so the order of these cases does not affect which one
    // is chosen. The list is not in the same order as in getDataBinder, and it does not need to
    // be.
    switch(tag) {
      // Example trace: getLayoutId("layout/act_verify_pay_0") returns R.layout.act_verify_pay.
      // Passing that value to getDataBinder, together with a view carrying the same tag, yields an
      // ActVerifyPayBinding.
      case "layout/act_verify_pay_0": {
        return com.fendenor.practice.R.layout.act_verify_pay;
      }
      case "layout/view_titlebar_0": {
        return com.fendenor.practice.R.layout.view_titlebar;
      }
      case "layout/frag_inventory_0": {
        return com.fendenor.practice.R.layout.frag_inventory;
      }
      case "layout/act_order_list_0": {
        return com.fendenor.practice.R.layout.act_order_list;
      }
      case "layout/act_personal_0": {
        return com.fendenor.practice.R.layout.act_personal;
      }
      case "layout/act_video_setting_parent_0": {
        return com.fendenor.practice.R.layout.act_video_setting_parent;
      }
      case "layout/act_verify_teacher_info_0": {
        return com.fendenor.practice.R.layout.act_verify_teacher_info;
      }
      case "layout/act_verify_parent_info_0": {
        return com.fendenor.practice.R.layout.act_verify_parent_info;
      }
      case "layout/act_unedit_details_0": {
        return com.fendenor.practice.R.layout.act_unedit_details;
      }
      case "layout/act_message_0": {
        return com.fendenor.practice.R.layout.act_message;
      }
      case "layout/act_parent_select_teacher_0": {
        return com.fendenor.practice.R.layout.act_parent_select_teacher;
      }
      // Unlike getDataBinder, this method only maps strings. It never looks at a view or builds a
      // binding.
      case "layout/dialog_edit_0": {
        return com.fendenor.practice.R.layout.dialog_edit;
      }
      case "layout/item_select_teacher_0": {
        return com.fendenor.practice.R.layout.item_select_teacher;
      }
      case "layout/act_like_0": {
        return com.fendenor.practice.R.layout.act_like;
      }
      case "layout/dialog_sign_0": {
        return com.fendenor.practice.R.layout.dialog_sign;
      }
      case "layout/head_bannar_0": {
        return com.fendenor.practice.R.layout.head_bannar;
      }
      case "layout/item_major_class_0": {
        return com.fendenor.practice.R.layout.item_major_class;
      }
      case "layout/frag_message_list_0": {
        return com.fendenor.practice.R.layout.frag_message_list;
      }
      case "layout/act_user_info_0": {
        return com.fendenor.practice.R.layout.act_user_info;
      }
      case "layout/act_verify_student_info_0": {
        return com.fendenor.practice.R.layout.act_verify_student_info;
      }
      case "layout/public_details_0": {
        return com.fendenor.practice.R.layout.public_details;
      }
      case "layout/act_set_user_info_0": {
        return com.fendenor.practice.R.layout.act_set_user_info;
      }
      case "layout/act_set_role_0": {
        return com.fendenor.practice.R.layout.act_set_role;
      }
      case "layout/item_teacher_major_0": {
        return com.fendenor.practice.R.layout.item_teacher_major;
      }
      case "layout/frag_message_0": {
        return com.fendenor.practice.R.layout.frag_message;
      }
      case "layout/view_titlebar_skin_0": {
        return com.fendenor.practice.R.layout.view_titlebar_skin;
      }
    }
    // 0 is returned for any tag not listed, which includes tags for layouts this mapper does not
    // handle. Android never assigns 0 as a resource id, so 0 serves as a "not found" value.
    return 0;
  }

  /**
   * Converts a numeric property id into its name by using it as an index into sKeys. Id 0 gives
   * "_all", id 1 gives "ad", and id 63 gives "vm".
   */
  @Override
  public String convertBrIdToString(int id) {
    // sKeys holds 64 entries, so only ids 0 to 63 are valid. A negative id, or an id of 64 or
    // more, returns null instead of throwing ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * The multi-view overload returns null for every layout id, so none of the layouts above is
   * bound through an array of root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * The key table sits in a nested holder class, so the array is built when the class is first
   * initialized, which happens on first access from convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Each string's position in this array is its numeric id. Inserting, removing or reordering an
     * entry changes the name returned for every id after that point, so the order must match the
     * ids callers pass in.
     */
    static String[] sKeys = new String[] {
      "_all",
      "ad",
      "add_time",
      "brasd",
      "city",
      "class_name",
      "comment",
      "comment_time",
      "content",
      "cover",
      "discount",
      "grade",
      "identity",
      "ios_id",
      "is_like",
      "is_multiple",
      "is_recommend",
      "is_v",
      "latitude",
      "like",
      "location",
      "longitude",
      "major_name",
      "model",
      "name",
      "nexus_id",
      "note",
      "open",
      "order_num",
      "path",
      "pay_price",
      "phone",
      "pid",
      "pk",
      "play",
      "pname",
      "portrait",
      "price",
      "profile",
      "red_show",
      "red_show_num",
      "request_show",
      "request_show_note",
      "requrst_uid",
      "searchUid",
      "sex",
      "share_url",
      "state",
      "tModel",
      "teacher_name",
      "teacher_portrait",
      "teacher_uid",
      "text",
      "token",
      "type",
      "uid",
      "user_honor",
      "user_name",
      "user_portrait",
      "video",
      "video_id",
      "video_name",
      "video_show_id",
      "vm"
    };
  }
}
