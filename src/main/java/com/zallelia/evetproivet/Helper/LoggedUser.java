/*
 * Holds one user's personnel and department IDs, name, username, password, Gsm, email and role
 * list, with a single shared instance kept in a static field. Code must call setInstance before
 * relying on getInstance, which returns null until then.
 */
package com.zallelia.evetproivet.Helper;

import com.zallelia.evetproivet.Entity.Role;

import java.util.ArrayList;

public class LoggedUser {
    /**
     * Replaced wholesale by setInstance, and passing null clears it.
     */
    private static LoggedUser Instance;

    public static void setInstance(LoggedUser instance)
    {
        Instance = instance;
    }

    public static LoggedUser getInstance()
    {
        return Instance;
    }

    /**
     * IDs are stored as short but their getters widen to int, so setters need a short while reads
     * yield int.
     */
    private short IDPersonnel;
    private short IDDepartment;
    private String Name;
    private String Username;
    private String Password;
    private String Gsm;
    private String Email;
    private ArrayList<Role> Roles;

    public int getIDPersonnel() {
        return IDPersonnel;
    }

    public void setIDPersonnel(short IDPersonnel) {
        this.IDPersonnel = IDPersonnel;
    }

    public int getIDDepartment() {
        return IDDepartment;
    }

    public void setIDDepartment(short IDDepartment) {
        this.IDDepartment = IDDepartment;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getGsm() {
        return Gsm;
    }

    public void setGsm(String gsm) {
        Gsm = gsm;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    /**
     * Returns the stored list itself, so a caller's changes alter this user's roles.
     */
    public ArrayList<Role> getRoles() {
        return Roles;
    }

    public void setRoles(ArrayList<Role> roles) {
        Roles = roles;
    }
}
