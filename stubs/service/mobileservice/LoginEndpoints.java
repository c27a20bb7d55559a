package mobileservice;

import java.util.List;
import java.util.Map;

/**
 * The stand-in service's login and dashboard endpoints.
 */
class LoginEndpoints {

    static void register(MobileService service) {
        service.list("GetCompanyList", "SELECT IDCompany, ClinicName, Code, DBName, IPString FROM Company ORDER BY IDCompany");

        // Status 2 tells the app that the username or password is wrong
        service.add("LoginUser", query -> {
            List<Map<String, Object>> users = service.rows(
                    "SELECT IDPersonnel, IDDepartment, Name, Username, Password, Gsm, Email FROM Personnel"
                            + " WHERE IDCompany = ? AND Username = ? AND Password = ? AND IsActive",
                    MobileService.values(query, "IDCompany", "username", "password"));
            if (users.isEmpty()) {
                return new MobileService.Status(2);
            }
            Map<String, Object> user = users.get(0);
            user.put("Roles", service.rows("SELECT r.RoleCode, r.RoleName, pr.RoleValue FROM PersonnelRole pr"
                    + " JOIN Role r ON r.RoleCode = pr.RoleCode WHERE pr.IDPersonnel = ? ORDER BY r.RoleCode", user.get("IDPersonnel")));
            return user;
        });

        // Active customers, active patients, pending tasks from today on, patients still in
        // hospital, the customers' balance (debts less payments) and the customers examined
        service.row("MainInformation", "SELECT"
                + " (SELECT COUNT(*) FROM Account WHERE AccountType = 1 AND StatusFlag) AS Customer,"
                + " (SELECT COUNT(*) FROM Animal WHERE Status = 1) AS Patient,"
                + " (SELECT COUNT(*) FROM Task WHERE Status = 1 AND StartDate >= CURRENT_DATE) AS Appointment,"
                + " (SELECT COUNT(*) FROM Hospitalization WHERE ExitDate IS NULL) AS Hospitalization,"
                + " MONEY((SELECT SUM(Debt - Paid) FROM AccountTransaction WHERE AccountType = 1)) AS Balance,"
                + " (SELECT COUNT(DISTINCT IDAccount) FROM Examination) AS ActiveCustomer");
    }
}
