/*
 * Mutable holder for one passenger's name, title, ffNumber and geteTicketNumber, all plain strings
 * with unchecked getters and setters; toString prints every field.
 */
package aero.developer.itravel.foo.objects.waitlist.waitlistpayload;

public class PaxDetails {

    private String ffNumber;
    private String firstName;
    private String geteTicketNumber;
    private String lastName;
    private String title;

    public String getFfNumber() {
        return ffNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGeteTicketNumber() {
        return geteTicketNumber;
    }

    public String getLastName() {
        return lastName;
    }

    public String getTitle() {
        return title;
    }

    public void setFfNumber(String ffNumber) {
        this.ffNumber = ffNumber;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGeteTicketNumber(String geteTicketNumber) {
        this.geteTicketNumber = geteTicketNumber;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Fields print in a different order from their declaration, names first; a null field is
     * concatenated as the text null inside quotes, e.g. firstName='null', which cannot be told
     * apart from a real string "null".
     */
    @Override
    public String toString()
    {
        return "PaxDetails{" +
                "firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", ffNumber='" + ffNumber + '\'' +
                ", title='" + title + '\'' +
                ", geteTicketNumber='" + geteTicketNumber + '\'' +
                '}';
    }
}
