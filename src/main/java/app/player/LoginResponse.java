package app.player;

/**
 * One row of the XStreamUserInfoModel table: the account details the portal reported for one
 * connection (connection_id).
 */
public class LoginResponse {
    /**
     * Row key; each connection keeps one row of account details.
     */
    public long uid;
    public long connectionId;
    public String userName;
    public String accountStatus;
    public String expiryDate;
    /**
     * Stored as text as the portal reported it, like the other account fields.
     */
    public String isTrial;
    public String activeConnection;
    public String createdAt;
    public String maxConnection;
    public String allowedOutputFormats;
}
