package app.otp.repository;

import com.solvotia.airindia.ui.core.otp.core.models.GenerateOtpRequest;
import com.solvotia.airindia.ui.core.otp.core.models.ValidateOTPRequest;

import org.jetbrains.annotations.NotNull;

public interface OtpRepository {
  public abstract PublicKeyFlow getDataSource();

  /**
   * Both calls are keyed by pnr plus a request body and return Nf.f_2.
   */
  Nf.f_2 generateOtp(
      @NotNull String pnr, @NotNull GenerateOtpRequest request);

  Nf.f_2 validateOtp(
      @NotNull String pnr, @NotNull ValidateOTPRequest request);
}
