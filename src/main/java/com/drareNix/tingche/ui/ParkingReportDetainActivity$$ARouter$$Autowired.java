/*
 * Copies the Parcelable intent extra named "reportBean" into the activity's reportBean field when
 * inject runs on a ParkingReportDetainActivity. It also fetches a SerializationService from the
 * router and keeps it in a field.
 */
package com.drareNix.tingche.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.drareNix.tingche.bean.ParkReportBean;

public class ParkingReportDetainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ParkingReportDetainActivity substitute = (ParkingReportDetainActivity)target;
    substitute.reportBean = substitute.getIntent().getParcelableExtra("reportBean");
  }
}
