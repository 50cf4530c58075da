/*
 * Typed section entry whose items are NewDoubleRowFilter options. Each constructor forwards its
 * arguments unchanged to MSectionEntity and adds no state or behaviour.
 */
package io.dcloud.H514D19D6.activity.doublerow.entity;

import java.util.List;

public class NewFilterSection extends MSectionEntity<NewDoubleRowFilter> {

    public NewFilterSection(int sectionType, String title) {
        super(sectionType, title);
    }

    public NewFilterSection(int sectionType, List<NewDoubleRowFilter> entitys, String headerText) {
        super(sectionType, entitys, headerText);
    }

    public NewFilterSection(int sectionType, List<NewDoubleRowFilter> entitys, String headerText, String targetText) {
        super(sectionType, entitys, headerText, targetText);
    }
}
