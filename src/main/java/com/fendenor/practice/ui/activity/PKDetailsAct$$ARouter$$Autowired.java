/*
 * Fills the pkId, pkUid and uid fields of a PKDetailsAct from the string extras of the same names
 * on its launching Intent, as the ISyringe injection step for that activity.
 */
package com.fendenor.practice.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PKDetailsAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Because of this cast, inject only accepts a PKDetailsAct, and an extra that is absent leaves
    // its field null.
    PKDetailsAct substitute = (PKDetailsAct)target;
    substitute.pkId = substitute.getIntent().getStringExtra("pkId");
    substitute.pkUid = substitute.getIntent().getStringExtra("pkUid");
    substitute.uid = substitute.getIntent().getStringExtra("uid");
  }
}
