/*
 * A record persisted through LitePal's DataSupport for one game's grade configuration. It holds
 * the game id, name and grade type, plus three text fields for sup, initial and target grade data.
 * Being Serializable, it can also be passed whole between components.
 */
package io.dcloud.H514D19D6.view.newdialog.entity;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class GameGradeDBModel extends DataSupport implements Serializable{
    private int game_id;
    private String game_name;
    private int grade_type;
    /**
     * The three text fields default to empty strings, so their getters return non-null on a fresh
     * record unless a setter stores null.
     */
    private String sup_grade_gson = "";
    private String initial_grade_gson = "";
    private String target_grade_gson = "";

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public int getGrade_type() {
        return grade_type;
    }

    public void setGrade_type(int grade_type) {
        this.grade_type = grade_type;
    }

    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public String getSup_grade_gson() {
        return sup_grade_gson;
    }

    public void setSup_grade_gson(String sup_grade_gson) {
        this.sup_grade_gson = sup_grade_gson;
    }

    public String getInitial_grade_gson() {
        return initial_grade_gson;
    }

    public void setInitial_grade_gson(String initial_grade_gson) {
        this.initial_grade_gson = initial_grade_gson;
    }

    public String getTarget_grade_gson() {
        return target_grade_gson;
    }

    public void setTarget_grade_gson(String target_grade_gson) {
        this.target_grade_gson = target_grade_gson;
    }
}
