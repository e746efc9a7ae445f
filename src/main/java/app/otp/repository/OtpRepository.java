package app.otp.repository;

import com.solvotia.airindia.ui.core.data.remote.Resource;
import com.solvotia.airindia.ui.core.otp.core.models.GenerateOtpRequest;
import com.solvotia.airindia.ui.core.otp.core.models.GenerateOtpResponse;
import com.solvotia.airindia.ui.core.otp.core.models.OTPValidateResponse;
import com.solvotia.airindia.ui.core.otp.core.models.ValidateOTPRequest;

import kotlinx.coroutines.flow.Flow;
import org.jetbrains.annotations.NotNull;

public interface OtpRepository {
  public abstract PublicKeyFlow getDataSource();

  /**
   * Both calls are keyed by pnr plus a request body and return a flow of Resource states.
   */
  Flow<Resource<GenerateOtpResponse>> generateOtp(
      @NotNull String pnr, @NotNull GenerateOtpRequest request);

  Flow<Resource<OTPValidateResponse>> validateOtp(
      @NotNull String pnr, @NotNull ValidateOTPRequest request);
}
