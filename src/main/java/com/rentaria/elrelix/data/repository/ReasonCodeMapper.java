package com.rentaria.elrelix.data.repository;

import com.rentaria.elrelix.engine.ReasonCode;

import elrelix.uo1;

// Maps a ReasonCode for SmsRepository$syncWithSystemSms$2.
public final class ReasonCodeMapper implements uo1 {
    @Override
    public final Object invoke(Object p0) {
        // Stateless; an argument that is not a ReasonCode throws ClassCastException.
        return SmsRepository$syncWithSystemSms$2.syncReasonCodeToName((ReasonCode) p0);
    }
}
