/*
 * Groups two lists, card types and services, as the single re_info payload of DictionaryEntity.
 */
package com.dradezo.blackcard.functions.entity;

import java.io.Serializable;
import java.util.List;

public class DictionaryBaseEntity implements Serializable{

    /**
     * Both lists default to null, and the getters hand back the stored list itself, so changes
     * made by callers show here too.
     */
    private List<DictionaryCardTypeEntity> card_type;
    private List<DictionaryServiceEntity> services;

    public List<DictionaryCardTypeEntity> getCard_type() {
        return card_type;
    }

    public void setCard_type(List<DictionaryCardTypeEntity> card_type) {
        this.card_type = card_type;
    }

    public List<DictionaryServiceEntity> getServices() {
        return services;
    }

    public void setServices(List<DictionaryServiceEntity> services) {
        this.services = services;
    }
}
