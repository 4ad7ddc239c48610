/*
 * Copies the "id" string extra of the launching intent into a PublicDetailsAct's detailsId field,
 * after looking up ARouter's SerializationService; the target must be that activity, or the cast
 * throws ClassCastException.
 */
package com.fendenor.practice.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublicDetailsAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublicDetailsAct substitute = (PublicDetailsAct)target;
    // getStringExtra gives null when the extra is absent, so detailsId may be null after
    // injection.
    substitute.detailsId = substitute.getIntent().getStringExtra("id");
  }
}
