/*
 * Holds one ranked candidate: name, alias, score, rank, string labels, date-time models and JSON
 * infos. Every map is copied into a new HashMap on input, with null becoming an empty map.
 * Candidates sort by rank ascending, then score descending, and toString renders the object as
 * JSON through a shared Gson.
 */
package app.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.xiaomi.ai.nlp.factoid.entities.datetime.DateTimeModel;

import java.util.HashMap;
import java.util.Map;

public class Candidate implements Comparable{
  private String name = "";
  private int score;
  private int rank;
  private String alias = "";
  private Map<String, String> labels = new HashMap<>();
  // 获取日期时间的数据
  private Map<String, DateTimeModel> dateTimeModels;
  private static Gson gson = new Gson();

  public void setInfos(Map<String, ? extends JsonElement> infos) {
    if (infos == null) {
      this.infos = new HashMap<>();
    } else {
      this.infos = new HashMap<>(infos);
    }
  }

  /**
   * E.g. ranks 2 and 3 give -1, so rank 2 comes first; equal ranks with scores 5 and 9 give 9 - 5
   * = 4, so the score-9 candidate comes first.
   */
  @Override
  public int compareTo(Object o) {
    Candidate o2 = (Candidate)o;
    if(getRank() == o2.getRank()) {
      return o2.getScore() - getScore();
    } else {
      return getRank()-o2.getRank();
    }
  }

  private Map<String, JsonElement> infos;

  /**
   * The name doubles as the alias.
   */
  public Candidate(int score, int rank, String name, Map<String, String> labels, Map<String, DateTimeModel> dateTimeModels) {
    this(score, rank, name, name, labels, dateTimeModels);
  }

  public Candidate(int score, int rank, String name, String alias, Map<String, String> labels, Map<String, DateTimeModel> dateTimeModels) {
    this.score = score;
    this.rank = rank;
    this.name = name;
    this.alias = alias;

    if (labels == null) {
      this.labels = new HashMap<>();
    } else {
      this.labels = new HashMap<>(labels);
    }

    if (dateTimeModels == null) {
      this.dateTimeModels = new HashMap<>();
    } else {
      this.dateTimeModels = new HashMap<>(dateTimeModels);
    }

    infos = new HashMap<>();
  }

  public int getScore() {
    return score;
  }

  public int getRank() {
    return rank;
  }

  @Override
  public String toString() {
    // Gson skips the static gson field and writes the instance fields.
    return gson.toJson(this);
  }
}
