/*
 * Maps layout resource ids and layout tags to generated data-binding classes and maps binding ids
 * to names. getDataBinder switches on a layout id and hands the view and component to that
 * layout's static bind method. getLayoutId turns a tag string into a layout id by switching on the
 * tag's hash and then confirming with equals. convertBrIdToString reads a fixed name table indexed
 * by the ids that BR declares. Unknown input yields null or 0, so callers must check the result.
 */
package android.databinding;

import android.view.View;

import com.tallavel.tattoocamera.R;
import com.tallavel.tattoocamera.databinding.ActivityAboutUsBinding;
import com.tallavel.tattoocamera.databinding.ActivityBaseBinding;
import com.tallavel.tattoocamera.databinding.ActivityEditPicBinding;
import com.tallavel.tattoocamera.databinding.ActivityMainBinding;
import com.tallavel.tattoocamera.databinding.ActivityPicListBinding;
import com.tallavel.tattoocamera.databinding.ActivitySettingBinding;
import com.tallavel.tattoocamera.databinding.ActivityShowPicBinding;
import com.tallavel.tattoocamera.databinding.BaseToolbarBinding;
import com.tallavel.tattoocamera.databinding.EmptViewBinding;
import com.tallavel.tattoocamera.databinding.FragmentAddTextBinding;
import com.tallavel.tattoocamera.databinding.FragmentBaseBinding;
import com.tallavel.tattoocamera.databinding.FragmentCropBinding;
import com.tallavel.tattoocamera.databinding.FragmentFilterListBinding;
import com.tallavel.tattoocamera.databinding.FragmentMainMenuBinding;
import com.tallavel.tattoocamera.databinding.FragmentStickerBinding;
import com.tallavel.tattoocamera.databinding.PiclistButtonBinding;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 19;
  public DataBinderMapper() {
  }
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Each case pairs one layout id with its binding class, so a layout that has no case here
    // falls through to the null return below.
    switch(layoutId) {
      case R.layout.activity_about_us: {
        return ActivityAboutUsBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_base: {
        return ActivityBaseBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_edit_pic: {
        return ActivityEditPicBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_main: {
        return ActivityMainBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_pic_list: {
        return ActivityPicListBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_setting: {
        return ActivitySettingBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_show_pic: {
        return ActivityShowPicBinding.bind(view, bindingComponent);
      }
      case R.layout.base_toolbar: {
        return BaseToolbarBinding.bind(view, bindingComponent);
      }
      case R.layout.empt_view: {
        return EmptViewBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_add_text: {
        return FragmentAddTextBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_base: {
        return FragmentBaseBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_crop: {
        return FragmentCropBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_filter_list: {
        return FragmentFilterListBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_main_menu: {
        return FragmentMainMenuBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_sticker: {
        return FragmentStickerBinding.bind(view, bindingComponent);
      }
      case R.layout.piclist_button: {
        return PiclistButtonBinding.bind(view, bindingComponent);
      }
    }
    // Reached for any layout id without a case; callers get null rather than an exception.
    return null;
  }
  /**
   * The array overload returns null whatever views or layout id it is given.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    return null;
  }
  int getLayoutId(String tag) {
    // A null tag cannot be hashed, so it is answered with 0 before hashCode is called.
    if (tag == null) {
      return 0;
    }
    // The hash only narrows the choice to one case; each case still checks the full text with
    // equals, because different strings can share a hash. A tag with a matching hash but other
    // text breaks out and reaches return 0.
    final int code = tag.hashCode();
    switch(code) {
      case 1867412753: {
        if(tag.equals("layout/activity_edit_pic_0")) {
          return R.layout.activity_edit_pic;
        }
        break;
      }
      case 1375242316: {
        if(tag.equals("layout/fragment_filter_list_0")) {
          return R.layout.fragment_filter_list;
        }
        break;
      }
      case 1018757388: {
        if(tag.equals("layout/activity_about_us_0")) {
          return R.layout.activity_about_us;
        }
        break;
      }
      case 710811588: {
        if(tag.equals("layout/activity_show_pic_0")) {
          return R.layout.activity_show_pic;
        }
        break;
      }
      case 594786799: {
        if(tag.equals("layout/activity_pic_list_0")) {
          return R.layout.activity_pic_list;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return R.layout.activity_main;
        }
        break;
      }
      case 109121677: {
        if(tag.equals("layout/activity_base_0")) {
          return R.layout.activity_base;
        }
        break;
      }
      case -342709084: {
        if(tag.equals("layout/empt_view_0")) {
          return R.layout.empt_view;
        }
        break;
      }
      case -505550612: {
        if(tag.equals("layout/fragment_main_menu_0")) {
          return R.layout.fragment_main_menu;
        }
        break;
      }
      case -1110755964: {
        if(tag.equals("layout/fragment_sticker_0")) {
          return R.layout.fragment_sticker;
        }
        break;
      }
      case -1256298965: {
        if(tag.equals("layout/fragment_crop_0")) {
          return R.layout.fragment_crop;
        }
        break;
      }
      case -1300519380: {
        if(tag.equals("layout/fragment_base_0")) {
          return R.layout.fragment_base;
        }
        break;
      }
      case -1328373245: {
        if(tag.equals("layout/base_toolbar_0")) {
          return R.layout.base_toolbar;
        }
        break;
      }
      case -1957732385: {
        if(tag.equals("layout/piclist_button_0")) {
          return R.layout.piclist_button;
        }
        break;
      }
      case -1398886442: {
        if(tag.equals("layout/activity_setting_0")) {
          return R.layout.activity_setting;
        }
        break;
      }
      case -1098222106: {
        if(tag.equals("layout/fragment_add_text_0")) {
          return R.layout.fragment_add_text;
        }
        break;
      }
    }
    // 0 is not a valid Android resource id, so it serves as the "no layout" answer for null or
    // unmatched tags.
    return 0;
  }
  String convertBrIdToString(int id) {
    // The bounds check turns ids outside the table, such as -1 or 2, into null. Ids 0 and 1 give
    // "_all" and "eventLister", the same order as the BR constants.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }
  /**
   * Kept in a nested class so the name table is built only when convertBrIdToString first touches
   * it.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
        "_all"
        ,"eventLister"};
  }
}
