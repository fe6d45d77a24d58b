/*
 * Fills AirQualityTopActivity's cityName and locationCityCode from its launch Intent extras when
 * ARouter injects it.
 */
package com.obraren.weather;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.StringDecoder;

public class AirQualityTopActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AirQualityTopActivity substitute = (AirQualityTopActivity)target;
    // If there are no extras, or the key has no string value, getString's default keeps the
    // field's current value, so a missing extra never clears it.
    substitute.cityName = substitute.getIntent().getExtras() == null ? substitute.cityName : substitute.getIntent().getExtras().getString(StringDecoder.decode(""), substitute.cityName);
    substitute.locationCityCode = substitute.getIntent().getExtras() == null ? substitute.locationCityCode : substitute.getIntent().getExtras().getString(StringDecoder.decode(""), substitute.locationCityCode);
  }
}
