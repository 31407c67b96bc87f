/*
 * Copies an event field by field between the stored row (EventEntity) and the screen model
 * (EventModel), in both directions, through static methods. The id crosses too, so a model turned
 * back into an entity still addresses its own row.
 */
package com.adups.distancedays.converter;

import com.adups.distancedays.db.entity.EventEntity;
import com.adups.distancedays.model.EventModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts between stored event rows and the model the screens use.
 */
public final class EventConverter {

    private EventConverter() {
    }

    public static EventEntity toEntity(EventModel model) {
        EventEntity entity = new EventEntity();
        entity.setId(model.getId());
        entity.setEventTitle(model.getEventTitle());
        entity.setCreateTime(model.getCreateTime());
        entity.setTargetTime(model.getTargetTime());
        entity.setIsLunarCalendar(model.isLunarCalendar());
        entity.setIsTop(model.isTop());
        entity.setRepeatType(model.getRepeatType());
        return entity;
    }

    /**
     * Builds a new list with one new model per entity, in the same order; an empty list gives an
     * empty list.
     */
    public static List<EventModel> toModels(List<EventEntity> entities) {
        List<EventModel> models = new ArrayList<>();
        for (EventEntity entity : entities) {
            EventModel model = new EventModel();
            model.setId(entity.getId());
            model.setEventTitle(entity.getEventTitle());
            model.setCreateTime(entity.getCreateTime());
            model.setTargetTime(entity.getTargetTime());
            model.setLunarCalendar(entity.getIsLunarCalendar());
            model.setTop(entity.getIsTop());
            model.setRepeatType(entity.getRepeatType());
            models.add(model);
        }
        return models;
    }
}
