package com.alnonor.android.commonpush;

import android.content.Context;
import android.content.Intent;

/**
 * Интерфейс адаптера push-провайдера
 */
public interface PushProviderService {

    /**
     * Получение дипплинка из главного интента
     * @param intent главный интент нотификатора
     * @return строка дипплинка
     */
    String getDeeplinkFromIntent(Intent intent);

    /**
     * Отправка статистики пользователя
     * @param context контекст
     * @param userInfo данные пользователя
     */
    void sendStatistics(Context context, PushUserInfo userInfo);

}
