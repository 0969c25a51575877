package dao2;

import dao.Dao2;
import dao.DbException;
import dao.Sql;
import dao.SqlParam;

@Dao2
public interface TopicVersionDao {

    /** The feature of a topic (by domain and name) in its latest version. */
    @Sql("SELECT feature FROM topic_info WHERE domain = :domain AND name = :name ORDER BY version DESC LIMIT 1")
    String getFeatureByDomainAndName(@SqlParam("domain") String domain, @SqlParam("name") String topicName) throws DbException;
}
