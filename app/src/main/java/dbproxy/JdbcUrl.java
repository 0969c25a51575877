/*
 * Stores a JDBC URL and the host part parsed from it.
 */
package dbproxy;

public class JdbcUrl {
    private String url;
    private String host;

    public void setUrl(String url) {
        this.url = url;
        if(url != null){
            String[] parts = url.split("/");
            if(parts.length > 3){
                this.host = parts[2];
            }
        }
    }

    public String getUrl() {
        return url;
    }

    public String getHost() {
        return host;
    }
}
